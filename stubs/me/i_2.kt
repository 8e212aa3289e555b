// Short library name me.i_2: kotlin.coroutines.EmptyCoroutineContext (Kotlin stdlib 2.2.21).
package me

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object i_2 {
    /** The instance, EmptyCoroutineContext. */
    @JvmField
    val a: CoroutineContext = EmptyCoroutineContext
}
