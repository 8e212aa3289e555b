// Short library name lf.j_2: kotlinx.coroutines.flow.FlowCollector (kotlinx-coroutines 1.9.0).
package lf

typealias j_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
