// Stand-in name layout.Paddings, as app.ui2.CardContent calls it: androidx.compose.foundation.layout.PaddingKt (Compose
// foundation-layout 1.7.6); sizes in dp.
package layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object Paddings {
    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))
}
