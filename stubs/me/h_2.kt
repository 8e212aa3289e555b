// Short library name me.h_2: kotlin.coroutines.CoroutineContext (Kotlin stdlib 2.2.21).
package me

typealias h_2 = kotlin.coroutines.CoroutineContext
