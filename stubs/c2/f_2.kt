// Short library name c2.f_2: androidx.compose.ui.graphics.vector.ImageVector.Builder (Compose ui 1.7.6): its constructor with default mask, and addPath$default.
package c2

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

object f_2 {
    /** ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror) with the default mask. */
    @JvmStatic
    operator fun invoke(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
    ): ImageVector.Builder {
        val tint = if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong())
        // A tint blend mode that matches none of the listed BlendMode values becomes SrcIn in this
        // stub, while the library keeps whatever BlendMode value it is given.
        val blend = if (mask and 64 != 0) BlendMode.SrcIn else BLEND_MODES.firstOrNull { it.hashCode() == tintBlendMode } ?: BlendMode.SrcIn
        return ImageVector.Builder(
            if (mask and 1 != 0) "" else name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight,
            tint, blend, if (mask and 128 != 0) false else autoMirror,
        )
    }

    private val BLEND_MODES = listOf(BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver,
        BlendMode.SrcIn, BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop,
        BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken,
        BlendMode.Lighten, BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight,
        BlendMode.Difference, BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation,
        BlendMode.Color, BlendMode.Luminosity)

    /** builder.addPath(pathData, pathFillType, fill = fill), the other arguments left at their defaults. */
    @JvmStatic
    fun a(builder: ImageVector.Builder, pathData: List<*>, pathFillType: Int, fill: Brush?): ImageVector.Builder {
        @Suppress("UNCHECKED_CAST")
        return builder.addPath(
            pathData as List<PathNode>,
            if (pathFillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
            fill = fill,
        )
    }
}
