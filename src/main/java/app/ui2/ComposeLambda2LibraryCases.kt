// Library-internal cases of ComposeLambda2 that R8 merged into the app's lambda group (library:
// Compose foundation 1.7.6: case 1 is the composed block of text selection's
// animatedSelectionMagnifier (rememberAnimatedMagnifierPosition, with the internal
// UnspecifiedSafeOffsetVectorConverter and OffsetDisplacementThreshold); case 2 is the body of the
// context-menu popup column (the internal ContextMenuScope cleared, built and drawn)).
// Nothing in the app constructs them. Kept here, left out of the build: they need those internals.
package app.ui2

import app.profile.SuspendTasks
import z0.*

// Branches of ComposeLambda2.invoke(o1, o2, o3), cut unchanged:
            1 -> {
                val initial = leftVal1 as we.a_2<*>
                val wrap = leftVal2 as we.c_2<Any?, Any?>
                val composer = o2 as z0.f0_2
                composer.b0(759876635)
                var remembered = composer.P()
                val empty = z0.j_2.a
                // A slot read with P() holds z0.j_2.a until something is stored. Each value here
                // is built once, written back with m0 and reused on later passes.
                if (remembered === empty) {
                    remembered = z0.p_2.q(initial)
                    composer.m0(remembered)
                }
                val target = remembered as androidx.compose.runtime.State<*>
                var animRemembered = composer.P()
                if (animRemembered === empty) {
                    val start = (target.value as v1.b_2).a
                    val converter = q0.d0_2.b
                    val threshold = q0.d0_2.c
                    animRemembered = o.c_2(v1.b_2(start), converter, v1.b_2(threshold), 8)
                    composer.m0(animRemembered)
                }
                val animatable = animRemembered as o.c_2
                val changedAnim = composer.h(animatable)
                var effect = composer.P()
                // The effect is rebuilt whenever composer.h reports a different animatable.
                // SuspendTasks therefore always works on the animatable kept in this slot.
                if (changedAnim || effect === empty) {
                    effect = SuspendTasks(target, animatable, null, 23)
                    composer.m0(effect)
                }
                z0.p_2.h(ie.a0_2.a, effect as we.e_2<Any?, Any?, Any?>, composer)
                val animState = animatable.c
                val stateChanged = composer.f(animState)
                var provider = composer.P()
                // The provider is rebuilt when animState changes, so wrap always receives one
                // built over the current state.
                if (stateChanged || provider === empty) {
                    provider = i5.w_2(animState, 1)
                    composer.m0(provider)
                }
                // This branch has a single exit, after p(false), which pairs it with the b0 call
                // made on entry.
                val result = wrap.invoke(provider as we.a_2<*>) as p1.q_2
                composer.p(false)
                return result
            }
            2 -> {
                val content = leftVal1 as we.c_2<Any?, Any?>
                val scope = leftVal2 as r.c_2
                val composer = o2 as z0.f0_2
                val changed = o3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    var remembered = composer.P()
                    if (remembered === z0.j_2.a) {
                        remembered = r.d_2()
                        composer.m0(remembered)
                    }
                    val builder = remembered as r.d_2
                    // The builder is remembered across passes, so its list is cleared before
                    // content runs. Without the clear, entries from earlier passes would pile up.
                    builder.a.clear()
                    content.invoke(builder)
                    builder.a(scope, composer, 0)
                } else {
                    composer.V()
                }
                return ie.a0_2.a
            }
