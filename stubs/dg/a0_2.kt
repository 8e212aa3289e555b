// Short library name dg.a0_2: okio.PeekSource (okio 3.9.0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package dg

import okio.BufferedSource
import okio.Source

object a0_2 {
    /** PeekSource(upstream): reads ahead of upstream without consuming it. */
    @JvmStatic
    operator fun invoke(upstream: BufferedSource): Source = okio.PeekSource(upstream)
}
