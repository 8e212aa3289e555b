// Short library name app.proto.b0_2: kotlinx.coroutines.channels.ChannelKt (Channel factory; kotlinx-coroutines 1.9.0).
package app.proto

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object b0_2 {
    /** ChannelKt.Channel$default(capacity, onBufferOverflow) in compiled form: mask bit 2 leaves onUndeliveredElement at its default (null). */
    @JvmStatic
    fun a(capacity: Int, mask: Int, onBufferOverflow: BufferOverflow): Channel<Any?> =
        Channel(capacity, onBufferOverflow, null)
}
