/*
 * Implements one two-argument function object whose integer kind picks which body runs on the
 * captured values first and second and the call arguments p1 and p2. Most kinds cast the captures
 * and forward them, with p1 and a constant passed through z0.p_2.J, to a named function. A few
 * kinds carry inline logic: building a text context menu from a TextClassification, easing a float
 * held in a Ref, and wrapping measured content in a nested LambdaWrapper of kind 22. Every call
 * returns Unit except kind 21, which returns the result of policy.d.
 */
package app.ui2

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import app.hours.OpeningHours
import app.items.RowItem
import app.profile.ProfileHeaderActions
import app.viewmodel.BoostViewModel
import app.viewmodel.CardViewModel
import app.profile.PaymentsViewModel
import app.viewmodel.ProfileStepViewModel
import app.viewmodel.ScreenViewModel
import app.profile.StatsViewModel
import com.evletia.annuairepro242.data.model.AdBannerState
import com.evletia.annuairepro242.data.model.Profile
import kotlin.jvm.internal.Ref
import p1.q_2
import z0.*
import a3.b
import m3.b
import n2.D
import n2.b
import w.b
import m3.a
import m3.c
import m3.g
import m3.h
import n2.a
import n2.f
import w.a
import w.c

// Shared two-argument lambda; kind selects which body runs on the captured values.
@Suppress("UNCHECKED_CAST")
class LambdaWrapper : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke; values 0 to 23 have their own bodies, and any other value,
     * including negatives, falls to the final else branch.
     */
    @JvmField val kind: Int
    /**
     * Cast to a kind-specific type inside invoke, so a value of the wrong type for the chosen kind
     * throws ClassCastException at call time rather than at construction.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    constructor(kind: Int, first: Any?, second: Any?) { this.kind = kind; this.first = first; this.second = second }
    /**
     * Same result as the primary constructor with kind moved last; the Int before kind is ignored.
     */
    constructor(first: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") unused: Int, kind: Int) { this.kind = kind; this.first = first; this.second = second }
    /**
     * Positional order is second then first, so the first argument lands in the field second; the
     * Int before kind is ignored.
     */
    constructor(second: Any?, first: () -> Unit, @Suppress("UNUSED_PARAMETER") unused: Int, kind: Int) { this.kind = kind; this.first = first; this.second = second }

    /**
     * p1 is usually cast to z0.f0_2 and p2 to an Int bit set; kinds 18, 20, 21 and the else branch
     * read p1 and p2 as other types.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kinds 0 to 17 other than 12 ignore p2 and pass a fixed constant through z0.p_2.J;
            // kinds 3 and 6 pass second before first.
            0 -> BoostScreen(first as () -> Unit, second as BoostViewModel, p1 as z0.f0_2, z0.p_2.J(1))
            1 -> startCardJob(first as Profile, second as w0.b7_2, p1 as z0.f0_2, z0.p_2.J(49))
            2 -> CardScreen(first as () -> Unit, second as CardViewModel, p1 as z0.f0_2, z0.p_2.J(1))
            3 -> ProfileStep(second as ProfileStepViewModel, first as () -> Unit, p1 as z0.f0_2, z0.p_2.J(1))
            4 -> ExpandedCard(first as c2.g_2, second as j1.f_2, p1 as z0.f0_2, z0.p_2.J(391))
            5 -> HoraireCard(first as Horaire, second as (Any?) -> Unit, p1 as z0.f0_2, z0.p_2.J(1))
            6 -> ListingCard(second as Listing, first as () -> Unit, p1 as z0.f0_2, z0.p_2.J(1))
            7 -> ViewModelScreen(first as () -> Unit, second as ScreenViewModel, p1 as z0.f0_2, z0.p_2.J(1))
            8 -> showSectionCard(first as () -> Unit, second as j1.f_2, p1 as z0.f0_2, z0.p_2.J(49))
            9 -> showAdBanner(first as AdBannerState, second as (Any?) -> Unit, p1 as z0.f0_2, z0.p_2.J(1))
            10 -> ItemRow(first as RowItem, second as ItemRowActions, p1 as z0.f0_2, z0.p_2.J(1))
            11 -> AlertsScreen(first as () -> Unit, second as AlertsViewModel, p1 as z0.f0_2, z0.p_2.J(1))
            12 -> {
                val menu = first as MenuState
                val state = second as androidx.compose.runtime.MutableState<*>
                val composer = p1 as z0.f0_2
                val changed = p2 as Int
                // Two bit tests on changed feed S; for example changed = 2 gives 0 and false,
                // while changed = 3 gives 1 and true.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val invalid = composer.f(menu)
                    var onClick = composer.P()
                    // The click lambda is rebuilt and handed to m0 only when f(menu) returns true
                    // or P() returns z0.j_2.a; otherwise the value from P() is reused.
                    if (invalid || onClick === z0.j_2.a) {
                        onClick = ActionLambda(17, menu, state)
                        composer.m0(onClick)
                    }
                    w0.p_2.m(onClick as () -> Unit, null, false, null, null, null, FeedStrings.iconContent, composer, 805306368, 510)
                } else {
                    composer.V()
                }
            }
            13 -> PaymentsScreen(first as () -> Unit, second as PaymentsViewModel, p1 as z0.f0_2, z0.p_2.J(1))
            14 -> profileHeader(first as Profile, second as ProfileHeaderActions, p1 as z0.f0_2, z0.p_2.J(1))
            15 -> jobOffersSection(first as List<*>, second as String, p1 as z0.f0_2, z0.p_2.J(1))
            16 -> HoursCard(first as OpeningHours, second as q_2, p1 as z0.f0_2, z0.p_2.J(49))
            17 -> StatsScreen(first as () -> Unit, second as StatsViewModel, p1 as z0.f0_2, z0.p_2.J(1))
            18 -> {
                val manager = first as q0.o0_2
                val scope = second as hf.c0_2
                val builder = p1 as h0.a_2
                val context = p2 as Context
                val editable = manager.j()
                val annotated = manager.m()
                var classification: TextClassification? = null
                val text = annotated?.b
                val selection = manager.v_3
                // The selection packs start in the high 32 bits and end in the low 32; packed = (5
                // shl 32) or 9 yields 5 and 9, each mapped through mapping.p.
                val range = if (selection != null) {
                    val packed = selection.a
                    val mapping = manager.b
                    a3.q0_2(a3.h0_2.b(mapping.p((packed shr 32).toInt()), mapping.p((packed and 0xffffffffL).toInt())))
                } else {
                    null
                }
                val handler = manager.i
                // Every path below invokes defaultItems exactly once, so the default entries
                // always appear.
                val defaultItems = f0.j_2(manager, scope, context, 23)
                @Suppress("UNUSED_VARIABLE")
                val compositionLocal = q0.n_2.a
                // Classification items are only considered on API 28 or higher with text, range
                // and handler all present.
                if (Build.VERSION.SDK_INT >= 28 && text != null && range != null && handler != null) {
                    val packedRange = range.a
                    val owner = handler.h
                    val lock = handler.e
                    // A cached classification is used only if its range and text equal the current
                    // ones; lock.i(null) runs whether or not they matched.
                    if (lock.e()) {
                        val cached = handler.g.value as q0.g0_2?
                        classification = if (cached != null && a3.q0_2.b(packedRange, cached.b) && text == cached.a) cached.c else null
                        lock.i(null)
                    }
                    if (classification == null) {
                        defaultItems.invoke(builder)
                    } else {
                        // With actions present, action 0 goes before the default items; with none,
                        // an index -1 entry needs an icon or label plus an intent or listener.
                        if (classification.actions.isNotEmpty()) {
                            builder.a.a(i0.h_2(owner, classification, 0))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) && (classification.intent != null || classification.onClickListener != null)) {
                            builder.a.a(i0.h_2(owner, classification, -1))
                        }
                        defaultItems.invoke(builder)
                        val actions = classification.actions
                        val size = actions.size
                        var index = 0
                        // Index 0 is skipped because it was already added ahead of the default
                        // items.
                        while (index < size) {
                            if (index > 0) builder.a.a(i0.h_2(owner, classification, index))
                            index++
                        }
                    }
                    g0.b_2.a(builder, context, editable, text, range.a)
                } else {
                    // Without classification support, g0.b_2.a still runs whenever text and range
                    // exist.
                    defaultItems.invoke(builder)
                    if (text != null && range != null) g0.b_2.a(builder, context, editable, text, range.a)
                }
            }
            19 -> (first as r.d_2).a(second as r.c_2, p1 as z0.f0_2, z0.p_2.J(1))
            20 -> {
                val ref = first as Ref.FloatRef
                val easing = second as s.u1_2
                val value = p1 as Float
                val start = ref.element
                // The new value is eased relative to the old one; start 10 and value 14 store
                // easing.a(4) + 10.
                ref.element = easing.a(value - start) + start
            }
            21 -> {
                val policy = first as n2.q0_2
                val content = second as j1.f_2
                val measureScope = p1 as n2.q1_2
                val constraints = p2 as m3.a_2
                val boxScope = w.t_2(measureScope, constraints.a)
                // Kind 22 later runs content inside this box scope once S allows it.
                val wrapper = LambdaWrapper(22, content, boxScope)
                // The only branch that returns something other than Unit.
                return policy.d(measureScope, measureScope.D(Unit, j1.f_2(wrapper, true, -431986394)), constraints.a)
            }
            22 -> {
                val content = first as j1.f_2
                val boxScope = second as w.t_2
                val composer = p1 as z0.f0_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    content.a(boxScope, composer, 0)
                } else {
                    composer.V()
                }
            }
            23 -> (first as w0.s2).a(second as qb.u_2, p1 as z0.f0_2, z0.p_2.J(1))
            else -> {
                val applier = first as j1.m_2
                val slots = second as c1.k_2
                val index = p1 as Int
                // An object that is a z0.f_2 goes to applier.f.b first; a z0.z1_2 that is not a
                // z0.f_2 is left untouched.
                when (p2) {
                    is z0.f_2 -> { applier.f.b(p2) }
                    !is z0.z1_2 -> when (p2) {
                        is z0.w1_2 -> { z0.p_2.G(slots, index, p2); applier.e(p2) }
                        is z0.n1_2 -> { z0.p_2.G(slots, index, p2); p2.e() }
                    }
                }
            }
        }
        return Unit
    }
}
