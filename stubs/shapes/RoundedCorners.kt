// Stand-in name shapes.RoundedCorners, as app.ui2.CardContent calls it: androidx.compose.foundation.shape.RoundedCornerShapeKt
// (Compose foundation 1.7.6); the corner size in dp.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object RoundedCorners {
    /** RoundedCornerShape(size.dp). */
    @JvmStatic
    fun shape(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}
