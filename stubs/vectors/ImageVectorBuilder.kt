// Stand-in name vectors.ImageVectorBuilder, as app.util2.AppUtils calls it: androidx.compose.ui.graphics.vector.ImageVector.Builder
// in compiled form (sizes as plain floats in dp; addPath as the static that material-icons' materialPath compiles to) (Compose ui 1.7.6).
package vectors

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
) {
    val builder: androidx.compose.ui.graphics.vector.ImageVector.Builder =
        androidx.compose.ui.graphics.vector.ImageVector.Builder(
            name = name,
            defaultWidth = defaultWidth.dp,
            defaultHeight = defaultHeight.dp,
            viewportWidth = viewportWidth,
            viewportHeight = viewportHeight,
        )

    fun build(): androidx.compose.ui.graphics.vector.ImageVector = builder.build()

    companion object {
        /** Adds a path of [nodes] (PathNode instances) filled with [fill]; [fillType] 0 is NonZero, 1 EvenOdd. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fillType: Int, fill: Brush?) {
            @Suppress("UNCHECKED_CAST")
            builder.builder.addPath(
                pathData = nodes as List<PathNode>,
                pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = fill,
            )
        }
    }
}
