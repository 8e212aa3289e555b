// Library-internal cases of ContentRenderer that R8 merged into the app's lambda group (Compose foundation 1.7.6:
// the text field magnifier/selection modifier of TextFieldSelectionManager (kind 0), and the context-menu item
// (ContextMenuScope.item, "Label must not be blank") built by the secondary constructor (kind 10/else));
// nothing in the app constructs them. Kept here, left out of the build: they need Compose foundation internals.
package app.capture

import z0.*

/*
 * ContentRenderer's secondary constructor (kind 10), cut with its case:
 *
 *     /**
 *      * Always selects kind 10, which falls to the last branch of invoke. The arguments fill data,
 *      * callback, dependency and state in order, and that branch never reads callback (the scope).
 *      */
 *     constructor(
 *         label: Function2<Any?, Any?, Any?>,
 *         scope: r.d_2,
 *         content: Function3<Any?, Any?, Any?, Any?>,
 *         onClick: Function0<Any?>,
 *     ) : this(label, scope, content, onClick, 10)
 */

/** The cut when (kind) branches of ContentRenderer.invoke(arg1, arg2, arg3), with its locals. */
internal fun ContentRenderer.invokeLibraryCase(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val backgroundShape = w1.a0_2.b
        val companion = p1.n_2.a
        val empty = z0.j_2.a
        return when (kind) {
            // Kind 0 returns a modifier, not Unit. result starts as companion, so when any
            // condition below fails the caller gets companion and inner is not included.
            0 -> {
                val color = data as w1.r0
                val manager = callback as f0.g1_2
                val textValue = dependency as f3.x_2
                val mapping = state as f3.r_2
                val inner = arg1 as p1.q_2
                val composer = arg2 as z0.f0_2
                var result: p1.q_2 = companion
                composer.b0(-84507373)
                val enabled = composer.j(q2.k1_2.x) as Boolean
                val enabledChanged = composer.g(enabled)
                var remembered = composer.P()
                // The holder is recreated whenever the enabled value differs from the previous
                // pass.
                if (enabledChanged || remembered === empty) {
                    remembered = o0.h_2(enabled)
                    composer.m0(remembered)
                }
                val holder = remembered as o0.h_2
                val hasColor = color.a != 16L
                // All four must hold: the flag read through q2.k1_2.u is set, manager.b() is true,
                // a3.q0_2.c accepts the selection, and color.a differs from 16L.
                if ((composer.j(q2.k1_2.u) as q2.w1_2).a.getValue() as Boolean && manager.b() && a3.q0_2.c(textValue.b)
                    && hasColor
                ) {
                    composer.b0(-707487962)
                    val text = textValue.a
                    val selection = textValue.b
                    val range = a3.q0_2(selection)
                    val holderChanged = composer.h(holder)
                    var effect = composer.P()
                    if (holderChanged || effect === empty) {
                        effect = a0.c1_2(holder, null, 1)
                        composer.m0(effect)
                    }
                    z0.p_2.g(text, range, effect as Function2<Any?, Any?, Any?>, composer)
                    // The drawer is rebuilt when any of the five inputs changes, so a new
                    // selection or color never draws through a stale lambda.
                    val dirty = composer.h(holder) or composer.h(mapping) or composer.f(textValue) or composer.h(manager) or composer.f(color)
                    var drawer = composer.P()
                    if (dirty || drawer === empty) {
                        val lambda = d.b_2(holder, mapping, textValue, manager, color, 1)
                        composer.m0(lambda)
                        drawer = lambda
                    }
                    result = t1.g_2.f(inner, drawer as (Any?) -> Unit)
                    composer.p(false)
                } else {
                    composer.b0(-705473241)
                    composer.p(false)
                }
                composer.p(false)
                result
            }
            else -> {
                // Last branch, used for kind 10 and any unknown kind. callback is not read.
                val label = data as Function2<Any?, Any?, Any?>
                val content = dependency as Function3<Any?, Any?, Any?, Any?>
                val onClick = state as () -> Unit
                val itemScope = arg1 as r.c_2
                val composer = arg2 as z0.f0_2
                var flags = arg3 as Int
                // Same rule as kind 2: when neither bit of 6 is set, bit 4 records that
                // composer.f(itemScope) is true and bit 2 that it is false.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(itemScope)) 4 else 2)
                }
                if (composer.S(flags and 1, (flags and 0x13) != 18)) {
                    // The label is called with the composer and 0, and its result must be a
                    // String.
                    val text = label.invoke(composer, 0) as String
                    // An empty or whitespace label is passed to v.a_2.c with this message.
                    if (text.isBlank()) {
                        v.a_2.c("Label must not be blank")
                    }
                    // Moves flag bits 0x0e up to bits 10 to 12. For example flags 4 gives 0x800,
                    // and flags 0x13 gives 0x2600, which masks down to 0x400.
                    r.b_2.a.c(text, true, itemScope, content, onClick, composer, flags shl 9 and 0x1c00)
                } else {
                    composer.V()
                }
                Unit
            }
        }
}
