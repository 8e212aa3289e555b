// Short library name me.d_2: kotlin.coroutines.ContinuationInterceptor.Key, the interceptor's context key (Kotlin stdlib 2.2.21).
package me

import kotlin.coroutines.ContinuationInterceptor

object d_2 {
    /** The key instance, ContinuationInterceptor.Key. */
    @JvmField
    val a: ContinuationInterceptor.Key = ContinuationInterceptor.Key
}
