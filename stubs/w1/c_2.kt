// Short library name w1.c_2: androidx.compose.ui.graphics.AndroidCanvas_androidKt (Compose ui-graphics 1.7.6).
package w1

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object c_2 {
    /** Canvas.nativeCanvas. */
    @JvmStatic fun a(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}
