/*
 * Runs one of three suspend bodies chosen by kind, each making a single suspending call built from
 * store and stage and then finishing with Unit. branch records progress: 0 on first entry, 1 once
 * the call has been issued, so a resume after suspension only rethrows any failure carried in
 * result and completes. create copies store, stage and kind into a new instance, and invoke
 * creates one and starts it with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f0

import app.directory.BootstrapBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import s.a3_2

class p0_2(val store: j2.a0_2, val stage: q1_2, completion: Continuation<*>?, val kind: Int) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Any value other than 0 or 1 on resume throws IllegalStateException.
     */
    var branch: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (kind) {
            0 -> {
                if (branch != 0) {
                    if (branch != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Set before the call so that a later resume takes the other branch instead of
                    // repeating the call.
                    branch = 1
                    val outcome = hf.f0_2.i(BootstrapBlock(store, stage, null, 3), this)
                    // When the call suspends, the marker is returned and invokeSuspend is entered
                    // again later with branch 1.
                    if (outcome === suspended) return suspended
                }
                Unit
            }
            1 -> {
                if (branch != 0) {
                    if (branch != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    branch = 1
                    val outcome = a3_2.e(store, m1_2(stage, null, 0), this)
                    if (outcome === suspended) return suspended
                }
                Unit
            }
            else -> {
                if (branch != 0) {
                    if (branch != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    branch = 1
                    // Kind 2 builds four listeners from stage and combines them with o1.g_2(9) and
                    // two wrapped handlers into one s.c0_2, which is passed to a3_2.e with store.
                    val startListener = k1_2(stage, 0)
                    val moveListener = l1_2(stage, 0)
                    val cancelListener = l1_2(stage, 1)
                    val endListener = a3.a_2(stage, 3)
                    val threshold = s.g0_2.a
                    val startHandler = hf.m_2(startListener, 15)
                    val moveHandler = n1.r_2(moveListener, 9)
                    val slopCheck = o1.g_2(9)
                    val outcome = a3_2.e(store, s.c0_2(slopCheck, startHandler, endListener, cancelListener, moveHandler, null), this)
                    if (outcome === suspended) return suspended
                }
                Unit
            }
        }
    }
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> p0_2(store, stage, completion, 0)
        1 -> p0_2(store, stage, completion, 1)
        else -> p0_2(store, stage, completion, 2)
    }
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1, p2 as Continuation<*>) as p0_2).invokeSuspend(Result.success(Unit))
        1 -> (create(p1, p2 as Continuation<*>) as p0_2).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2 as Continuation<*>) as p0_2).invokeSuspend(Result.success(Unit))
    }
}
