/*
 * Implements one suspend function type with three bodies, chosen by the private kind that each
 * secondary constructor sets. The shared fields are reused per kind: fraction holds a seek
 * fraction or a target value. Scope and argument hold the state, entry, transition, holder or
 * spec, and invoke casts them back before use.
 */
package app.nav2

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Coroutine bodies used by navigation animations: kind 0 seeks a transition state to an entry or,
 * at a fraction of zero, snaps it there; kind 1 drives a transition on every frame while the scope
 * is active; kind 2 animates a float towards a target value.
 */
internal class AnimationSuspendLambda private constructor(
    private val kind: Int,
    private val fraction: Float,
    private val scope: Any?,
    private val argument: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(fraction: Float, transitionState: o.z0_2<h5.i_2>, entry: h5.i_2) : this(
        kind = 0, fraction = fraction, scope = transitionState, argument = entry,
    )

    /**
     * The fraction field carries the target value here, and the holder's c field supplies the
     * animatable.
     */
    constructor(
        holder: com.google.android.gms.common.api.internal.k_2,
        targetValue: Float,
        spec: o.j_2<Float>,
    ) : this(
        kind = 2, fraction = targetValue, scope = holder, argument = spec,
    )

    /**
     * Kind 1 needs only the transition, so scope stays null and fraction stays zero.
     */
    constructor(transition: o.t1_2) : this(
        kind = 1, fraction = 0f, scope = null, argument = transition,
    )

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val transitionState = scope as o.z0_2<h5.i_2>
                // Passes the fraction with the state's current b value. A negative fraction
                // matches neither branch, so nothing happens.
                if (fraction > 0f) {
                    transitionState.I(fraction, transitionState.b.value)
                }
                // Snapping launches work only when a transition e exists and either c or b differs
                // from the entry. Otherwise the call returns at once.
                if (fraction == 0f) {
                    val entry = argument as h5.i_2
                    val transition = transitionState.e
                    if (transition != null &&
                        (transitionState.c.value != entry || transitionState.b.value != entry)
                    ) {
                        o.o0_2.a(transitionState.y, o.t0(transitionState, entry, transition, null))
                    }
                }
            }
            1 -> {
                // The scale is read once from the scope's context and reused for every frame of
                // the loop.
                val durationScale = o.d_2.p(coroutineScope.coroutineContext)
                // Each pass suspends until the next frame, so the loop ends only when the scope is
                // cancelled.
                while (coroutineScope.isActive) {
                    val transition = argument as o.t1_2
                    // coroutineContext here is the running coroutine's context. A new o.r1_2
                    // carrying the transition and scale is passed for each frame.
                    z0.p_2.v(coroutineContext).withFrameNanos(o.r1_2(transition, durationScale))
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val animatable = (scope as com.google.android.gms.common.api.internal.k_2).c as o.c_2
                @Suppress("UNCHECKED_CAST")
                val spec = argument as o.j_2<Float>
                // The spec must also be an o.c1_2, or this cast throws; animateTo suspends until
                // the animation ends.
                animatable.animateTo(fraction, spec as o.c1_2)
            }
        }
    }
}
