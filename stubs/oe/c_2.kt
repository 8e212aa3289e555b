// Short library name oe.c_2: kotlin.coroutines.jvm.internal.ContinuationImpl (Kotlin stdlib 2.2.21).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package oe

typealias c_2 = kotlin.coroutines.jvm.internal.ContinuationImpl
