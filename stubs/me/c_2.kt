// Short library name me.c_2: kotlin.coroutines.Continuation (Kotlin stdlib 2.2.21).
package me

typealias c_2<T> = kotlin.coroutines.Continuation<T>
