// Stand-in name layout.Arrangements, as app.ui2.CardContent calls it: androidx.compose.foundation.layout.Arrangement
// (Compose foundation-layout 1.7.6); spacedBy takes the space in dp.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.spacedBy(space.dp). */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}
