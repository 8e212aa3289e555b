// Short library name w0.a8_2: androidx.compose.material3.TabRowDefaults (material3 1.3.1): a is its
// INSTANCE, whose a(...) is SecondaryIndicator(modifier, height, color) in compiled form.
package w0

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object a8_2 {
    @JvmField
    val a: Defaults = Defaults

    object Defaults {
        /** SecondaryIndicator; bits 0 to 2 of default leave modifier, height (2.dp) and color at their defaults. */
        @JvmStatic
        fun a(modifier: Modifier?, height: Float, color: Long, composer: Composer, changed: Int, default: Int) {
            val content: @Composable () -> Unit = {
                TabRowDefaults.SecondaryIndicator(
                    if (default and 1 != 0 || modifier == null) Modifier else modifier,
                    if (default and 2 != 0) 2.dp else Dp(height),
                    if (default and 4 != 0) TabRowDefaults.secondaryContentColor else Color(color.toULong()),
                )
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 1)
        }
    }
}
