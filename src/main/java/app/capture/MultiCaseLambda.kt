/*
 * Packs three unrelated one-argument callbacks into one class. Each constructor stores its
 * arguments in four shared capture fields plus a flag and fixes switchId at 0, 1 or 2; invoke then
 * casts the captures back to the types that branch expects. Branch 0 handles a position against
 * fieldState, either calling u1.t_2.a or notifying the controller in c, and then collapses the
 * selection or forwards the position to selectionTarget. Branch 1 sets two shared BooleanRef
 * holders and hands the entry to handler.p. Branch 2 writes scale, alpha and an origin into the
 * layer argument.
 */
package app.capture

import app.capture.g1_2
import app.capture.u0_2
import kotlin.jvm.internal.Ref.BooleanRef
import a3.b
import f3.a
import f3.b
import f3.c
import f3.d
import v1.a
import v1.b
import v1.c
import v1.d

class MultiCaseLambda : Function1<Any?, Unit> {
    /**
     * Only the constructors set this, to 0, 1 or 2, so invoke's last branch runs only for
     * instances built by the third constructor.
     */
    @JvmField val switchId: Int
    /**
     * The four captures hold different types for each switchId. invoke must cast each slot to the
     * type its constructor stored there, or the cast throws ClassCastException.
     */
    @JvmField val firstCapture: Any?
    @JvmField val secondCapture: Any?
    @JvmField val flag: Boolean
    @JvmField val thirdCapture: Any?
    @JvmField val fourthCapture: Any?

    constructor(
        fieldState: g1_2,
        focusTarget: u1.t_2,
        flag: Boolean,
        selectionTarget: q0.o0_2,
        mapping: f3.r_2
    ) {
        switchId = 0
        firstCapture = fieldState
        secondCapture = focusTarget
        this.flag = flag
        thirdCapture = selectionTarget
        fourthCapture = mapping
    }

    /**
     * thirdCapture receives handler here, and the field slots, not the parameter order, decide
     * what invoke reads.
     */
    constructor(
        firstRef: BooleanRef,
        secondRef: BooleanRef,
        handler: k5.f_2,
        flag: Boolean,
        store: je.k_2<Any?>
    ) {
        switchId = 1
        firstCapture = firstRef
        secondCapture = secondRef
        thirdCapture = handler
        this.flag = flag
        fourthCapture = store
    }

    constructor(
        flag: Boolean,
        transition: o.k0_2,
        originState: z0.v0_2,
        scaleState: o.q1_2,
        alphaState: o.q1_2
    ) {
        switchId = 2
        this.flag = flag
        firstCapture = transition
        secondCapture = originState
        thirdCapture = scaleState
        fourthCapture = alphaState
    }

    override fun invoke(p1: Any?) {
        when (switchId) {
            0 -> {
                val fieldState = firstCapture as g1_2
                val focusTarget = secondCapture as u1.t_2
                val selectionTarget = thirdCapture as q0.o0_2
                val mapping = fourthCapture as f3.r_2
                val position = p1 as v1.b_2
                // When b() is false, u1.t_2.a is called and the block below is skipped, because it
                // checks b() again. When b() is true, the controller in c is notified if it is
                // non-null, and it must then be a q2.l1_2 or the cast throws.
                if (!fieldState.b()) {
                    u1.t_2.a(focusTarget)
                } else {
                    val inputController = fieldState.c
                    if (inputController != null) {
                        (inputController as q2.l1_2).b()
                    }
                }
                if (fieldState.b() && flag) {
                    if (fieldState.a() != u0_2.Selection) {
                        val layout = fieldState.d()
                        if (layout != null) {
                            val packedPosition = position.a
                            val processor = fieldState.d
                            val onChange = fieldState.v
                            // Collapse the selection to the tapped character
                            val offset = mapping.n(layout.b(true, packedPosition))
                            // a3.h0_2.b receives the same offset at both ends, so a position that
                            // maps to offset 7 hands onChange a range from 7 to 7.
                            onChange.invoke(f3.x_2.a(processor.b as f3.x_2, null, a3.h0_2.b(offset, offset), 5))
                            // The value switches to Cursor only when the text read through
                            // fieldState.a.a.b is non-empty; with empty text, k keeps its value.
                            if (fieldState.a.a.b.length > 0) {
                                fieldState.k.value = u0_2.Cursor
                            }
                        }
                    } else {
                        // In Selection mode the raw position goes to selectionTarget without
                        // passing through the mapping.
                        selectionTarget.g(position)
                    }
                }
            }
            1 -> {
                val firstRef = firstCapture as BooleanRef
                val secondRef = secondCapture as BooleanRef
                val handler = thirdCapture as k5.f_2
                val store = fourthCapture as je.k_2<Any?>
                val entry = p1 as h5.i_2
                // Both holders are set before handler.p runs, so whoever created the refs sees
                // true even if p throws.
                firstRef.element = true
                secondRef.element = true
                handler.p(entry, flag, store)
            }
            else -> {
                val visible = (firstCapture as o.k0_2).c
                val originState = secondCapture as z0.v0_2
                val scaleState = thirdCapture as z0.k2_2
                val alphaState = fourthCapture as z0.k2_2
                val layer = p1 as w1.m0_2
                // These defaults matter only when flag is set: scale keeps 0.8 when visible is
                // false, and alpha keeps 1.0 when visible is true. For example, flag true with
                // visible false gives g(0.8), h(0.8) and c(0.0).
                var scale = 0.8f
                var alpha = 1.0f
                // With the flag set, scale and alpha follow the visible state directly instead of the animated values
                layer.g(if (!flag) (scaleState.value as Number).toFloat() else if (visible.value as Boolean) 1.0f else 0.8f)
                if (!flag) {
                    scale = (scaleState.value as Number).toFloat()
                } else if (visible.value as Boolean) {
                    scale = 1.0f
                }
                layer.h(scale)
                if (!flag) {
                    alpha = (alphaState.value as Number).toFloat()
                } else if (!(visible.value as Boolean)) {
                    alpha = 0.0f
                }
                layer.c(alpha)
                // The origin comes from originState's value, which must be a w1.t0, or the cast
                // throws.
                layer.o((originState.value as w1.t0).a)
            }
        }
    }
}
