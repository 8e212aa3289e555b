// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ResultContinuation(val repository: AdLoader, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var ref: Ref.IntRef? = null

    var result: Any? = null
    var resultFlags = 0

    /**
     * Stores the raw resumed value, sets the sign bit of resultFlags, and calls repository.load
     * again with null, false and itself as the continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? { this.result = result.value
        resultFlags = resultFlags or Int.MIN_VALUE
        return repository.load(null, false, this) }}
