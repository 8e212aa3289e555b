// Stand-in name graphics.Graphics, as app.ui2.CardContent calls it: androidx.compose.ui.graphics statics (Compose
// ui-graphics 1.7.6): ColorKt.Color(Long) as a packed Long, RectangleShapeKt.RectangleShape.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Graphics {
    /** Color(argb), as its packed value. */
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()

    @JvmField val rectangleShape: Shape = RectangleShape
}
