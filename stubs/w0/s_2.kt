// Short library name w0.s_2: androidx.compose.material3.BottomSheetDefaults (material3 1.3.1); a = its instance,
// whose a(...) is DragHandle in compiled form (modifier, width, height, shape, color unboxed, composer, changed).
// Zero or null arguments stand for the defaults.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package w0

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object s_2 {
    @JvmField val a: Defaults = Defaults

    object Defaults {
        @JvmStatic
        fun a(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer, changed: Int) {
            // A width or height of exactly 0 is read as the 32 and 4 dp defaults, so a zero-size
            // handle cannot be requested as it can in the library; a color of 0 likewise selects
            // the library's default color.
            val content: @Composable () -> Unit = {
                val w = if (width == 0f) 32f else width
                val h = if (height == 0f) 4f else height
                if (shape == null && color == 0L) {
                    BottomSheetDefaults.DragHandle(modifier ?: Modifier, Dp(w), Dp(h))
                } else if (shape == null) {
                    BottomSheetDefaults.DragHandle(modifier ?: Modifier, Dp(w), Dp(h), color = Color(color.toULong()))
                } else if (color == 0L) {
                    BottomSheetDefaults.DragHandle(modifier ?: Modifier, Dp(w), Dp(h), shape)
                } else {
                    BottomSheetDefaults.DragHandle(modifier ?: Modifier, Dp(w), Dp(h), shape, Color(color.toULong()))
                }
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 1)
        }
    }
}
