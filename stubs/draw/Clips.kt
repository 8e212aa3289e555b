// Stand-in name draw.Clips, as app.ui2.CardContent calls it: androidx.compose.ui.draw.ClipKt (Compose ui 1.7.6).
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object Clips {
    /** Modifier.clip(shape). */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
