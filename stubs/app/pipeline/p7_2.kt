// Short library name app.pipeline.p7_2: androidx.compose.material3.SurfaceKt (Surface; material3 1.3.1).
package app.pipeline

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object p7_2 {
    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)
     * in compiled form; R8 dropped border (always default). Colors arrive as packed Color longs,
     * elevations as Dp floats. Default-mask bits: 0 modifier, 1 shape, 2 color, 3 contentColor,
     * 4 tonalElevation, 5 shadowElevation, 6 border.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, default: Int,
    ) {
        fun d(bit: Int) = default and (1 shl bit) != 0
        val body: @Composable () -> Unit = {
            val surfaceColor = if (d(2)) MaterialTheme.colorScheme.surface else Color(color.toULong())
            Surface(
                if (d(0) || modifier == null) Modifier else modifier,
                if (d(1) || shape == null) RectangleShape else shape,
                surfaceColor,
                if (d(3)) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                if (d(4)) 0.dp else tonalElevation.dp,
                if (d(5)) 0.dp else shadowElevation.dp,
                null,
            ) { content(androidx.compose.runtime.currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
