// Short library name oe.i_2: kotlin.coroutines.jvm.internal.SuspendLambda (Kotlin stdlib 2.2.21).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package oe

typealias i_2 = kotlin.coroutines.jvm.internal.SuspendLambda
