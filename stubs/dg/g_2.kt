// Short library name dg.g_2: okio.BlackholeSink, built by okio.Okio.blackholeSink() (okio 3.9.0).
package dg

import okio.Sink
import okio.blackholeSink

object g_2 {
    /** blackholeSink(): a sink that discards everything written to it. */
    @JvmStatic
    operator fun invoke(): Sink = blackholeSink()
}
