// Short library name lf.o0_2: kotlinx.coroutines.flow.MutableSharedFlow (kotlinx-coroutines 1.9.0).
package lf

typealias o0_2 = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
