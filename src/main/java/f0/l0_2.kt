@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package f0

import app.profile.JobsViewModel
import app.profile.loadImportData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspending bodies picked by kind. Kind 11: the first load of the import tab of [receiver], a
 * JobsViewModel (launched from its init).
 */
class l0_2(val receiver: Any?, completion: Continuation<*>?, val kind: Int) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var branch: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
        11 -> {
            // branch 0 means not started and 1 means resumed after the load.
            if (branch != 0) {
                if (branch != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                result.getOrThrow()
            } else {
                result.getOrThrow()
                branch = 1
                val viewModel = receiver as JobsViewModel
                val outcome = (suspend { viewModel.loadImportData() }).startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) return outcome
            }
            Unit
        }
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
    /** Copies keep receiver and kind; value is ignored. */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = l0_2(receiver, completion, kind)
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as l0_2).invokeSuspend(Result.success(Unit))
}
