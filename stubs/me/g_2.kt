// Short library name me.g_2: kotlin.coroutines.CoroutineContext.Key (Kotlin stdlib 2.2.21).
package me

typealias g_2<E> = kotlin.coroutines.CoroutineContext.Key<E>
