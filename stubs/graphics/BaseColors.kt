// Stand-in name graphics.BaseColors, as app.ui2.CardContent calls it: androidx.compose.ui.graphics.Color.Companion
// (Compose ui-graphics 1.7.6), the kept colors as packed Longs (Color.value).
package graphics

import androidx.compose.ui.graphics.Color

object BaseColors {
    @JvmField val black: Long = Color.Black.value.toLong()
    @JvmField val white: Long = Color.White.value.toLong()
}
