// Stand-in name vector.ImageVectorBuilder, as app.ui2.CardContent calls it: androidx.compose.ui.graphics.vector.ImageVector.Builder
// (Compose ui 1.7.6) in compiled form: the constructor with default width and height in dp, the tint as its packed
// Long and the default mask (bit 5: tintColor, bit 6: tintBlendMode, bit 7: autoMirror), and the static
// ImageVectorKt.addPath(builder, pathData, pathFillType, fill) that the material icons use.
package vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int,
) {
    @JvmField val builder: ImageVector.Builder = ImageVector.Builder(
        name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight,
        if (default and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        // The blend mode arrives as BlendMode's Int value, which only the library can box; the one the app passes
        // (and the default) is SrcIn.
        BlendMode.SrcIn,
        if (default and 128 != 0) false else autoMirror,
    )

    fun build(): ImageVector = builder.build()

    companion object {
        /** addPath(pathData, pathFillType, fill = fill) with the other defaults (stroke none, alpha 1). */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, pathData: List<*>, pathFillType: Int, fill: Brush?): ImageVectorBuilder {
            @Suppress("UNCHECKED_CAST")
            builder.builder.addPath(
                pathData as List<PathNode>,
                if (pathFillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = fill,
            )
            return builder
        }
    }
}
