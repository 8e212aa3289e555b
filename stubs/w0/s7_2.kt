// Short library name w0.s7_2: androidx.compose.material3.SwitchKt (Switch; material3 1.3.1).
package w0

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object s7_2 {
    /** Switch(checked, onCheckedChange, modifier, enabled, colors) in compiled form; thumbContent (mask bit 3)
     *  and interactionSource (bit 6), always default, were dropped by R8. */
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: Function1<Boolean, Any?>?, modifier: Modifier?, enabled: Boolean,
        colors: SwitchColors?, composer: Composer, changed: Int, default: Int,
    ) {
        fun d(i: Int) = default and (1 shl i) != 0
        val content: @Composable () -> Unit = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange?.let { f -> { v: Boolean -> f(v); Unit } },
                modifier = if (d(2) || modifier == null) Modifier else modifier,
                enabled = if (d(4)) true else enabled,
                colors = if (d(5) || colors == null) SwitchDefaults.colors() else colors,
            )
        }
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
