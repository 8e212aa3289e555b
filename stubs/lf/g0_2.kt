// Short library name lf.g0_2: the flow built by kotlinx.coroutines.flow.FlowKt.combine(flow, flow2, transform) (kotlinx-coroutines 1.9.0).
@file:Suppress("UNCHECKED_CAST")

package lf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** combine(flow, flow2, transform), transform a suspend (T1, T2) -> R. */
class g0_2(flow: Flow<*>, flow2: Flow<*>, transform: Any) :
    Flow<Any?> by combine(flow as Flow<Any?>, flow2 as Flow<Any?>, transform as suspend (Any?, Any?) -> Any?)
