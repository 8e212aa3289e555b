// Short library name hf.f0_2: merged statics of kotlinx.coroutines (BuildersKt, CoroutineScopeKt, SupervisorKt, DelayKt, ExecutorsKt, JobSupportKt; kotlinx-coroutines 1.9.0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE")

package hf

import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.withContext

object f0_2 {
    /** JobSupportKt.COMPLETING_WAITING_CHILDREN: the state marker of a job still waiting for its children. */
    @JvmField
    val e: Any = kotlinx.coroutines.COMPLETING_WAITING_CHILDREN

    /** JobSupportKt.unboxState: the value of a completed job state. */
    @JvmStatic
    fun F(state: Any?): Any? = state.unboxState()

    /**
     * BuildersKt.launch in compiled form, the start argument folded in: mask bit 1 gives the
     * default context, bit 2 the default start; a start not defaulted was UNDISPATCHED.
     */
    @JvmStatic
    fun y(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED,
            block as suspend CoroutineScope.() -> Unit,
        )

    /** CoroutineScopeKt.CoroutineScope(context). */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** SupervisorKt.SupervisorJob() with no parent. */
    @JvmStatic
    fun c(): CompletableJob = SupervisorJob(null)

    /** ExecutorsKt.from: Executor.asCoroutineDispatcher(). */
    @JvmStatic
    fun m(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

    /** DelayKt.delay(timeMillis). */
    @JvmStatic
    suspend fun j(timeMillis: Long) = delay(timeMillis)

    /** BuildersKt.withContext(context, block) called in compiled form with its continuation. */
    @JvmStatic
    fun H(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? =
        (suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** CoroutineScopeKt.coroutineScope(block) called in compiled form with its continuation. */
    @JvmStatic
    fun i(block: Any, continuation: Continuation<*>): Any? =
        (suspend { coroutineScope(block as suspend CoroutineScope.() -> Any?) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
