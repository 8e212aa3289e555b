// Short library name me.e_2: kotlin.coroutines.ContinuationInterceptor (Kotlin stdlib 2.2.21).
package me

typealias e_2 = kotlin.coroutines.ContinuationInterceptor
