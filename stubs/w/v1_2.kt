// Short library name w.v1_2: androidx.compose.foundation.layout.PaddingValuesImpl (what PaddingValues(start, top, end, bottom) builds; Compose foundation-layout 1.7.6).
package w

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

object v1_2 {
    /** PaddingValuesImpl(start, top, end, bottom), the constructor call in Kotlin form. */
    @JvmStatic
    operator fun invoke(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
}
