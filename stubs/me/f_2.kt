// Short library name me.f_2: kotlin.coroutines.CoroutineContext.Element (Kotlin stdlib 2.2.21).
package me

typealias f_2 = kotlin.coroutines.CoroutineContext.Element
