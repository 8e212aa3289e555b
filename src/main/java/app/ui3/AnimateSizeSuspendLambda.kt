/*
 * A four-argument suspend lambda that moves the shared offset of state toward the position of a
 * value. invoke copies its arguments into a new instance and runs invokeSuspend. Step 0 looks up
 * the target position and stops when it is NaN. Otherwise it starts from the current offset, or 0f
 * when that offset is NaN, and hands the start, the target, stiffness and a base velocity to
 * o.d_2.d. It then suspends, or finishes if that call returns at once.
 */
package app.ui3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref
import w0.b6_2
import app.pipeline.z5_2

internal class AnimateSizeSuspendLambda(
    val state: ScreenController,
    val stiffness: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(4, completion), Function4<ContactType, BoostPlan, Any?, Continuation<Any?>?, Any?> {

    /**
     * Step of the state machine: 0 on the first run, 1 after a resume. Any other value throws.
     */
    var label: Int = 0
    /**
     * scope, size and value hold the invoke arguments until step 0 reads them. Only scope and size
     * are cleared before suspending.
     */
    var scope: ContactType? = null
    var size: BoostPlan? = null
    var value: Any? = null

    override fun invoke(p1: ContactType, p2: BoostPlan, p3: Any?, p4: Continuation<Any?>?): Any? {
        // A fresh instance per call keeps each call's label and arguments apart, while state and
        // stiffness are shared.
        val lambda = AnimateSizeSuspendLambda(state, stiffness, p4)
        lambda.scope = p1
        lambda.size = p2
        lambda.value = p3
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                je.z_2.N(result)
                val scope = this.scope
                val size = this.size!!.positionOf(value)
                if (size.isNaN()) {
                    // No position for this value, nothing to animate.
                    return Unit
                }
                // The same holder is given to z5_2, and its element is passed as the start value.
                val dimension = Ref.FloatRef()
                dimension.element = when {
                    state.offsetState.floatValue.isNaN() -> 0f
                    else -> state.offsetState.floatValue
                }

                // Throws ClassCastException if the source is not a b6_2.
                val baseVelocity = (state.specProvider.source as b6_2).c

                val measured = z5_2(scope, dimension, 1)
                this.scope = null
                this.size = null
                // label is set before the call, so a resume lands in branch 1.
                label = 1

                // COROUTINE_SUSPENDED is passed up. Any other return falls through to Unit.
                if (o.d_2.d(
                        dimension.element,
                        size,
                        stiffness,
                        baseVelocity,
                        measured,
                        this
                    ) == coroutineSuspended) return coroutineSuspended
            }

            1 -> je.z_2.N(result)
            else -> error( "call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
