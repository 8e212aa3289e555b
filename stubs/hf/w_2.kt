// Short library name hf.w_2: kotlinx.coroutines.CompletedExceptionally (kotlinx-coroutines 1.9.0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package hf

typealias w_2 = kotlinx.coroutines.CompletedExceptionally
