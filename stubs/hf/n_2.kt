// Short library name hf.n_2: kotlinx.coroutines.CancellableContinuationImpl (kotlinx-coroutines 1.9.0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package hf

typealias n_2<T> = kotlinx.coroutines.CancellableContinuationImpl<T>
