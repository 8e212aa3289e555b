// Short library name lf.k0_2: kotlinx.coroutines.flow.StateFlow (kotlinx-coroutines 1.9.0).
package lf

typealias k0_2 = kotlinx.coroutines.flow.StateFlow<Any?>
