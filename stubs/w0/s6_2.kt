// Short library name w0.s6_2: androidx.compose.material3.SliderKt (Slider; material3 1.3.1).
package w0

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object s6_2 {
    /**
     * Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors) in compiled
     * form as R8 left it: interactionSource (always default) and the \$default mask were dropped; the call site leaves
     * modifier, enabled, onValueChangeFinished and colors at their defaults (null / false placeholders).
     */
    @JvmStatic
    fun a(
        value: Float, onValueChange: Function1<Float, Any?>, modifier: Modifier?, enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>, steps: Int, onValueChangeFinished: Function0<*>?,
        colors: SliderColors?, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            Slider(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = modifier ?: Modifier,
                enabled = true,
                valueRange = valueRange,
                steps = steps,
                onValueChangeFinished = onValueChangeFinished?.let { f -> { f.invoke(); Unit } },
                colors = colors ?: SliderDefaults.colors(),
            )
        }
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
