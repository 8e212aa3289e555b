// Short library name hf.l_2: kotlinx.coroutines.CancellableContinuation (kotlinx-coroutines 1.9.0).
package hf

typealias l_2<T> = kotlinx.coroutines.CancellableContinuation<T>
