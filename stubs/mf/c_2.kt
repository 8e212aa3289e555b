// Short library name mf.c_2: statics of kotlinx.coroutines.flow.internal.ChannelFlowKt (kotlinx-coroutines 1.9.0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package mf

import kotlin.coroutines.CoroutineContext

object c_2 {
    /** ChannelFlowKt.withContextUndispatched(newContext, value, countOrElement, block), block a suspend (V) -> T. */
    @JvmStatic
    suspend fun b(newContext: CoroutineContext, value: Any?, countOrElement: Any?, block: Any): Any? =
        kotlinx.coroutines.flow.internal.withContextUndispatched(newContext, value, countOrElement, block as suspend (Any?) -> Any?)
}
