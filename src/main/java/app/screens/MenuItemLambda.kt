package app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

/**
 * The text of one entry of a dropdown of choices (ContentRenderer kind 9): [option], in bold when
 * it is the [selected] one. Invoked as a composable lambda (composer, changed).
 */
class MenuItemLambda(
    @JvmField val option: String,
    @JvmField val selected: String,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            Text(option, fontWeight = if (option == selected) FontWeight.SemiBold else FontWeight.Normal)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
        return Unit
    }
}
