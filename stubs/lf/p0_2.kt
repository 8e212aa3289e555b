// Short library name lf.p0_2: merged statics of kotlinx.coroutines.flow.FlowKt, StateFlowKt and SharedFlowKt (kotlinx-coroutines 1.9.0).
@file:Suppress("UNCHECKED_CAST")

package lf

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

object p0_2 {
    /** SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow). */
    @JvmStatic
    fun a(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow): MutableSharedFlow<Any?> =
        MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow)

    /** StateFlowKt.MutableStateFlow(value). */
    @JvmStatic
    fun b(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    /** FlowKt.asStateFlow. */
    @JvmStatic
    fun e(flow: MutableStateFlow<*>): StateFlow<Any?> = (flow as MutableStateFlow<Any?>).asStateFlow()

    /** FlowKt.flow(block): a cold flow running block, a suspend FlowCollector.() -> Unit. */
    @JvmStatic
    fun g(block: Any): Flow<Any?> = flow(block as suspend FlowCollector<Any?>.() -> Unit)

    /** FlowKt.first(flow, predicate): the first value for which the suspend predicate holds. */
    @JvmStatic
    suspend fun n(flow: Flow<*>, predicate: Any): Any? =
        (flow as Flow<Any?>).first(predicate as suspend (Any?) -> Boolean)
}
