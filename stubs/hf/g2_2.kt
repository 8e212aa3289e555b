// Short library name hf.g2_2: kotlinx.coroutines.TimeoutCancellationException (kotlinx-coroutines 1.9.0).
package hf

typealias g2_2 = kotlinx.coroutines.TimeoutCancellationException
