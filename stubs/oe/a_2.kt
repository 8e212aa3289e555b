// Short library name oe.a_2: kotlin.coroutines.jvm.internal.BaseContinuationImpl (Kotlin stdlib 2.2.21).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package oe

typealias a_2 = kotlin.coroutines.jvm.internal.BaseContinuationImpl
