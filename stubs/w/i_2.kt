// Short library name w.i_2: androidx.compose.foundation.layout.Arrangement (Compose foundation-layout 1.7.6).
package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object i_2 {
    /** Arrangement.Start. */
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.End. */
    @JvmField
    val b: Arrangement.Horizontal = Arrangement.End

    /** Arrangement.Top. */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Center. */
    @JvmField
    val d: Arrangement.HorizontalOrVertical = Arrangement.Center

    /** Arrangement.SpaceBetween. */
    @JvmField
    val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** Arrangement.spacedBy(space). */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    /**
     * This Int overload is not in the library, whose compiled spacedBy takes a Float; g(8) gives
     * spacedBy(8.dp).
     */
    @JvmStatic
    fun g(space: Int): Arrangement.HorizontalOrVertical = g(space.toFloat())
}
