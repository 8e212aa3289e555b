// Short library name lf.y0_2: kotlinx.coroutines.flow.MutableStateFlow (kotlinx-coroutines 1.9.0).
package lf

typealias y0_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>
