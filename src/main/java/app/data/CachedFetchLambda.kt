// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// kind 0 reads the state (a read failure becomes a FailureResult), any other kind reads the plain value;
// when locked, the version comes from the counter, otherwise the cached count is used
class CachedFetchLambda(
    val repository: AdLoader,
    val count: Int,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), (Boolean, Continuation<Any?>) -> Any? {

    /**
     * label is the resume point: 0 starts the work, 1 resumes after the first read (retry or
     * readValue), 2 resumes after currentVersion, and any other value throws
     * IllegalStateException.
     */
    var label = 0
    /**
     * flag carries the Boolean passed to invoke through each suspension, since every resume branch
     * reads locked back from it.
     */
    var flag = false
    /**
     * result keeps, across the wait on currentVersion, the caught failure for kind 0 or the read
     * value for other kinds.
     */
    var result: Any? = null

    /**
     * Builds a fresh instance sharing repository and count, maps any non-zero kind to 1 and stores
     * the Boolean argument in flag; a non-Boolean value fails the cast.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val lambda = CachedFetchLambda(repository, count, completion as Continuation<Any?>, if (kind == 0) 0 else 1)
        lambda.flag = value as Boolean
        return lambda
    }

    /**
     * Every call runs a new instance from label 0, so the caller gets either the finished value or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(locked: Boolean, completion: Continuation<Any?>): Any? =
        (create(locked, completion) as CachedFetchLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? { val suspended = COROUTINE_SUSPENDED
        val entry = label
        if (kind == 0) {
            val locked: Boolean
            val state: LoadResult?
            if (entry == 2) {
                locked = flag
                val failure = this.result as Throwable
                state = FailureResult((result.getOrThrow() as Number).toInt(), failure)
            } else {
                var loaded: LoadResult? = null
                var failure: Throwable? = null
                when (entry) {
                    0 -> {
                        result.getOrThrow()
                        locked = flag
                        try {
                            flag = locked
                            label = 1
                            // label is set to 1 before retry so a later resume lands in branch 1;
                            // a failure thrown directly by retry is caught the same way as one
                            // delivered on resume.
                            val next = repository.retry(locked, this)
                            if (next === suspended) return suspended
                            loaded = next as LoadResult?
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        locked = flag
                        try {
                            loaded = result.getOrThrow() as LoadResult?
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Example: retry throws e with locked false, giving FailureResult(count, e); with
                // locked true the version is read from the counter first, and a successful null
                // load stays null.
                state = if (failure == null) {
                    loaded
                } else if (!locked) {
                    FailureResult(count, failure)
                } else {
                    val counter = repository.versionCounter()
                    this.result = failure
                    flag = locked
                    label = 2
                    val version = counter.currentVersion(this)
                    if (version === suspended) return suspended
                    FailureResult((version as Number).toInt(), failure)
                }
            }
            return Pair(state, locked)
        }

        val value: Any?
        val version: Int
        if (entry == 2) {
            value = this.result
            version = (result.getOrThrow() as Number).toInt()
        } else {
            val locked: Boolean
            val current: Any?
            when (entry) {
                0 -> {
                    result.getOrThrow()
                    locked = flag
                    flag = locked
                    label = 1
                    current = repository.readValue(this)
                    if (current === suspended) return suspended
                }
                1 -> {
                    locked = flag
                    current = result.getOrThrow()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Example: count 5, unlocked, value "a" gives DataStoreSnapshot("a", "a".hashCode(),
            // 5); a locked read replaces 5 with the counter's version.
            if (!locked) {
                version = count
                value = current
            } else {
                val counter = repository.versionCounter()
                this.result = current
                label = 2
                val fetched = counter.currentVersion(this)
                if (fetched === suspended) return suspended
                value = current
                version = (fetched as Number).toInt()
            }
        }
        // A null value hashes to 0.
        val hash = value?.hashCode() ?: 0
        return DataStoreSnapshot(value, hash, version)
    }
}
