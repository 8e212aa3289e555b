// Stand-in name graphics.ColorValue, as app.util2.AppUtils calls it: statics of androidx.compose.ui.graphics.Color in compiled form
// (a color as its packed Long value: getAlpha, copy(alpha)), and Color.Black, the material icons' fill (Compose ui 1.7.6).
package graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    val DEFAULT_COLOR: Color = Color.Black

    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
