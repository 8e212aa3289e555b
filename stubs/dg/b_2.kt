// Short library name dg.b_2: statics of okio.Okio (okio 3.9.0): b = buffer(Sink), c = buffer(Source).
package dg

import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer

object b_2 {
    /** sink.buffer(). */
    @JvmStatic
    fun b(sink: Sink): BufferedSink = sink.buffer()

    /** source.buffer(). */
    @JvmStatic
    fun c(source: Source): BufferedSource = source.buffer()
}
