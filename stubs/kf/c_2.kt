// Short library name kf.c_2: kotlinx.coroutines.channels.BufferedChannel.BufferedChannelIterator, the iterator of a channel (kotlinx-coroutines 1.9.0).
package kf

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel

object c_2 {
    /** The channel's iterator, channel.iterator(). */
    @JvmStatic
    operator fun invoke(channel: ReceiveChannel<*>): ChannelIterator<Any?> {
        @Suppress("UNCHECKED_CAST")
        return (channel as ReceiveChannel<Any?>).iterator()
    }
}
