// Short library name mf.n_2: the collector of kotlinx.coroutines.flow.internal.CombineKt.combineInternal that sends each value of flow index into the result channel (kotlinx-coroutines 1.9.0).
package mf

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

object n_2 {
    /** The collector: sends IndexedValue(index, value), then yields so the flows get turns. */
    @JvmStatic
    operator fun invoke(channel: SendChannel<Any?>, index: Int): FlowCollector<Any?> = FlowCollector { value ->
        channel.send(IndexedValue(index, value))
        yield()
    }
}
