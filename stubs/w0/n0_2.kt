// Short library name w0.n0_2: androidx.compose.material3.ChipKt (FilterChip; material3 1.3.1).
package w0

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object n0_2 {
    /**
     * FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors) in compiled
     * form as R8 left it: elevation, border and interactionSource (always default) and the \$default mask were dropped;
     * every call site leaves modifier, enabled, icons, shape and colors at their defaults (null / false placeholders).
     */
    @JvmStatic
    fun b(
        selected: Boolean, onClick: Function0<*>, label: Function2<Composer, Int, Any?>, modifier: Modifier?,
        enabled: Boolean, leadingIcon: Function2<Composer, Int, Any?>?, trailingIcon: Function2<Composer, Int, Any?>?,
        shape: Shape?, colors: SelectableChipColors?, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            FilterChip(
                selected = selected,
                onClick = { onClick.invoke() },
                label = composable(label),
                modifier = modifier ?: Modifier,
                enabled = true,
                leadingIcon = leadingIcon?.let { composable(it) },
                trailingIcon = trailingIcon?.let { composable(it) },
                shape = shape ?: FilterChipDefaults.shape,
                colors = colors ?: FilterChipDefaults.filterChipColors(),
            )
        }
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    private fun composable(f: Function2<Composer, Int, Any?>): @Composable () -> Unit =
        f as @Composable () -> Unit
}
