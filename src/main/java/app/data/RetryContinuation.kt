// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class RetryContinuation(val repository: AdLoader, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var ignoreCase = false
    var key: Any? = null
    var ref: Ref.ObjectRef<*>? = null
    var savedState: Serializable? = null
    var savedIndex = 0
    var result: Any? = null
    var resultFlags = 0

    /**
     * On resume the raw value goes into result and the sign bit of resultFlags is set, then
     * repository.retry is called again with false and this same continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? { this.result = result.value
        resultFlags = resultFlags or Int.MIN_VALUE
        return repository.retry(false, this)

}}
