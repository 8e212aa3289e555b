/*
 * Packs two unrelated bodies into one function object, chosen by which constructor built it: kind
 * 0 fills a lazy list scope with profile rows plus an optional trailing add item, and kind 1 sets
 * up to two keyed entries on a receiver, based on the current sheet value. The same seven fields
 * carry different types in each kind, and invoke casts them back, so the constructor and the kind
 * it sets must agree or the casts throw ClassCastException.
 */
package app.ui2

import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope

class DeskContentLambda : Function1<Any?, Unit> {
    /**
     * Set to 0 by the list constructor and 1 by the sheet constructor; invoke sends any value
     * other than 0 to the sheet branch.
     */
    private val kind: Int
    /**
     * Holds the row list for kind 0 and the host object for kind 1; primary, secondary, callback
     * and extra are reused the same way.
     */
    private val items: Any?
    private val flag: Boolean
    private val tag: String?
    private val primary: Any?
    private val secondary: Any?
    private val callback: Any?
    private val extra: Any?

    constructor(
        items: List<*>,
        flag: Boolean,
        tag: String?,
        repo: app.profile.Repository,
        entry: app.profile.Entry,
        state: app.profile.FormState,
        launcher: d.n_2
    ) {
        kind = 0
        val home = app.directory2.HomeConfig.k
        this.items = items
        this.flag = flag
        this.tag = tag
        this.primary = repo
        this.secondary = entry
        this.callback = state
        this.extra = launcher
    }

    constructor(
        flag: Boolean,
        host: w0.b6_2,
        tag: String?,
        s: String?,
        s1: String?,
        onFinished: () -> Unit,
        scope2: CoroutineScope
    ) {
        kind = 1
        this.flag = flag
        this.items = host
        this.tag = tag
        this.primary = s
        this.secondary = s1
        this.callback = onFinished
        this.extra = scope2
    }

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val list = items as List<*>
                val home = app.directory2.HomeConfig.k
                val repo = primary as app.profile.Repository
                val entry = secondary as app.profile.Entry
                val state = callback as app.profile.FormState
                val launcher = extra as d.n_2
                val lazyScope = scope as y.f_2
                val size = list.size
                val contentType = db.ListLambda(14, list)
                val itemContent = ProfileListContent2(list, flag, tag, repo, entry, list)
                // The list size is the item count, and the same list feeds both the content-type
                // lambda and the row content.
                lazyScope.items(size, null, contentType, j1.f_2(itemContent, true, 2039820996))
                // Trailing add item while the row holds fewer than ten entries
                if (list.size < 10) {
                    // With 9 entries the add item is appended after the rows; with 10 or more,
                    // only the rows appear.
                    val addContent = app.ui.ScreenContent(state, launcher, list, 2)
                    lazyScope.item(null, null, j1.f_2(addContent, true, 180521769))
                }
            }

            else -> {
                val host = items as w0.b6_2
                val controller = host.d
                val s = primary as String?
                val s1 = secondary as String?
                @Suppress("UNCHECKED_CAST")
                val onFinished = callback as () -> Unit
                val scope2 = extra as CoroutineScope
                val receiver = scope as x2.z_2
                // When flag is false, the receiver is left untouched.
                if (flag) {
                    val handler = ActionWrapper(22, onFinished)
                    val keys = x2.x_2.a
                    // Whenever flag is true, this entry is set first, pairing tag with a handler
                    // that wraps onFinished.
                    receiver.set(x2.m_2.v, x2.a_2(tag, handler))
                    val value = controller.g.value as SheetValue
                    val partiallyExpanded = SheetValue.PartiallyExpanded
                    // If the sheet is partially expanded now, the t entry is set with s; otherwise
                    // the u entry with s1 is set only when PartiallyExpanded is a key of
                    // controller.d().a, and if neither holds, only the first entry exists.
                    if (value == partiallyExpanded) {
                        val action = b0.f_2(host, scope2, host, 27)
                        receiver.set(x2.m_2.t, x2.a_2(s, action))
                    } else if (controller.d().a.containsKey(partiallyExpanded)) {
                        val action = q0.r0(host, scope2)
                        receiver.set(x2.m_2.u, x2.a_2(s1, action))
                    }
                }
            }
        }
    }
}
