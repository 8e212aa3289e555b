// Short library name w0.f5_2: androidx.compose.material3.RadioButtonKt (RadioButton; material3 1.3.1).
package w0

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object f5_2 {
    /** RadioButton(selected, onClick, modifier, enabled, colors) in compiled form; interactionSource and the
     *  default mask (always default / all given) were dropped by R8. */
    @JvmStatic
    fun a(
        selected: Boolean, onClick: Function0<Any?>?, modifier: Modifier, enabled: Boolean, colors: RadioButtonColors,
        composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            RadioButton(selected, onClick?.let { f -> { f(); Unit } }, modifier, enabled, colors)
        }
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
