package app.screens

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The mobile money operator chips of the payment numbers card (ContentRenderer kind 3), in compiled form. */
object PaymentOptionUi {
    /** One operator: [label], selected when it is the chosen operator; a tap runs [onClick]. */
    @JvmStatic
    fun OperatorChip(changed: Int, label: String, onClick: () -> Unit, composer: Composer, selected: Boolean) {
        val content: @Composable () -> Unit = { FilterChip(selected = selected, onClick = onClick, label = { Text(label) }) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
