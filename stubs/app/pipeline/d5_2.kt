// Short library name app.pipeline.d5_2 (same class as w0.d5_2): androidx.compose.material3.ProgressIndicatorKt (indeterminate CircularProgressIndicator; material3 1.3.1).
package app.pipeline

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object d5_2 {
    /**
     * CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize) in compiled
     * form, as the app's newer material3 had it; 1.3.1 has no gapSize, so it is ignored. Colors arrive as
     * packed Color longs, strokeWidth as a Dp float, strokeCap as its Int value. Default-mask bits:
     * 0 modifier, 1 color, 2 strokeWidth, 3 trackColor, 4 strokeCap, 5 gapSize.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, default: Int,
    ) {
        fun d(bit: Int) = default and (1 shl bit) != 0
        val content: @Composable () -> Unit = {
            CircularProgressIndicator(
                if (d(0) || modifier == null) Modifier else modifier,
                if (d(1)) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                if (d(2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
                if (d(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                if (d(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
                else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square).firstOrNull { it.hashCode() == strokeCap } ?: StrokeCap.Butt,
            )
        }
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
