/*
 * Renders a section header item of a lazy list, chosen by kind; only kind 23 is handled, and any
 * other kind throws IllegalStateException when the item is composed. invoke builds the content and
 * runs it with the given composer; scope, changed and owner are not read.
 */
package app.sections

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.profile.PaymentsUiState
import app.theme.AppColors
import app.ui2.formatMonth

/**
 * Section items of lazy lists, by [kind]: 23 is the "mois" row of the payments list, the month
 * shown and how many requests it holds.
 */
class SectionContent(val kind: Int, val state: Any?, val owner: Any?) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            when (kind) {
                23 -> {
                    // state must be a State holding a PaymentsUiState; reading its value inside
                    // the content ties the row to that state, so a new month or list recomposes
                    // it.
                    val ui = (state as State<*>).value as PaymentsUiState
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(formatMonth(ui.month), modifier = Modifier.weight(1f), color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
                        // The count is the size of ui.forMonth(), so three requests give "3
                        // demande(s)".
                        Text("${ui.forMonth().size} demande(s)", color = AppColors.gray600, fontSize = 12.5.sp)
                    }
                }
                else -> throw IllegalStateException("SectionContent kind $kind is not part of the app")
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}
