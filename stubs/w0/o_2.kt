// Short library name w0.o_2: androidx.compose.material3.AndroidMenu_androidKt (DropdownMenuItem; material3 1.3.1).
package w0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object o_2 {
    /** DropdownMenuItem(text, onClick, modifier, leadingIcon, enabled, colors, contentPadding) in compiled form;
     *  trailingIcon and interactionSource (always default) were dropped by R8. Mask bits: 2 modifier,
     *  3 leadingIcon, 5 enabled, 6 colors, 7 contentPadding. */
    @JvmStatic
    fun b(
        text: Function2<Composer, Int, Any?>, onClick: Function0<Any?>, modifier: Modifier?,
        leadingIcon: Function2<Composer, Int, Any?>?, enabled: Boolean, colors: MenuItemColors?,
        contentPadding: PaddingValues?, composer: Composer, changed: Int, default: Int,
    ) {
        fun d(i: Int) = default and (1 shl i) != 0
        val content: @Composable () -> Unit = {
            DropdownMenuItem(
                text = { text(currentComposer, 0) },
                onClick = { onClick() },
                modifier = if (d(2) || modifier == null) Modifier else modifier,
                leadingIcon = if (d(3) || leadingIcon == null) null else { { leadingIcon(currentComposer, 0) } },
                enabled = if (d(5)) true else enabled,
                colors = if (d(6) || colors == null) MenuDefaults.itemColors() else colors,
                contentPadding = if (d(7) || contentPadding == null) MenuDefaults.DropdownMenuItemContentPadding else contentPadding,
            )
        }
        // The changed argument is ignored and the lambda always gets 1, whereas the compiled
        // library DropdownMenuItem reads its changed flags to decide whether it can skip.
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
