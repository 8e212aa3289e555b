// Short library name t1.g_2: merged draw modifiers of Compose ui 1.7.6 (androidx.compose.ui.draw):
// ClipKt.clip (b), DrawModifierKt.drawBehind (f), RotateKt.rotate (h).
package t1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope

object g_2 {
    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun f(modifier: Modifier, onDraw: (DrawScope) -> Unit): Modifier = modifier.drawBehind { onDraw(this) }

    /** Modifier.rotate(degrees); the call site feeds it an animated spinner angle. */
    @JvmStatic
    fun h(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
