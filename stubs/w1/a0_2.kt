// Short library name w1.a0_2: androidx.compose.ui.graphics statics (Compose ui-graphics 1.7.6): RectangleShapeKt.RectangleShape, ColorKt.Color(Long), AndroidPaint_androidKt.Paint().
package w1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object a0_2 {
    @JvmField val b: Shape = RectangleShape

    /** Color(0xAARRGGBB) in its unboxed form. */
    @JvmStatic fun d(color: Long): Long = Color(color).value.toLong()

    @JvmStatic fun g(): Paint = Paint()
}
