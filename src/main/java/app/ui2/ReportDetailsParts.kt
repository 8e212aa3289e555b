package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.directory2.ImportEntry
import app.profile.JobsViewModel
import app.theme.Primary
import app.theme.TextPrimary
import app.theme.TextSecondary
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Splits a comma-separated field back into its items, blanks dropped. */
private fun splitList(text: Any?): List<String> =
    (text as String).split(',').map { it.trim() }.filter { it.isNotEmpty() }

/**
 * Confirm button of the entry details dialog (ReportScreensKt.ReportDetails): hands onSave the
 * entry with the dialog's edited fields.
 */
fun ReportDetailsContent(
    onSave: (String) -> Unit,
    report: ImportEntry,
    categories: MutableState<Any?>,
    name: MutableState<Any?>,
    city: MutableState<Any?>,
    phone: MutableState<Any?>,
    email: MutableState<Any?>,
    siteWeb: MutableState<Any?>,
    tags: MutableState<Any?>,
): @Composable () -> Unit = {
    TextButton(onClick = {
        val edited = report.copy(
            name = (name.value as String).trim(),
            categories = splitList(categories.value),
            city = (city.value as String).trim(),
            phone = (phone.value as String).trim(),
            email = (email.value as String).trim(),
            siteWeb = (siteWeb.value as String).trim(),
            tags = splitList(tags.value),
        )
        // The save action takes the edited entry (MultiLambda kind 12).
        @Suppress("UNCHECKED_CAST")
        (onSave as (ImportEntry) -> Unit)(edited)
    }) { Text("Importer", color = Primary) }
}

/**
 * Body of an import entry's card (ReportScreensKt.Filter): the entry, its state lines, and the
 * actions to review it (onOpen) or to skip it (import_log "skipped").
 */
fun SectionLambda3(
    report: ImportEntry,
    secondaryText: String,
    primaryText: String,
    viewModel: JobsViewModel,
    onOpen: () -> Unit,
    kind: Int,
): @Composable ColumnScope.() -> Unit = {
    Text(report.name, color = TextPrimary, fontSize = 15.sp)
    val place = listOf(report.categories.joinToString(", "), report.city).filter { it.isNotBlank() }.joinToString(" \u00b7 ")
    if (place.isNotBlank()) Text(place, color = TextSecondary, fontSize = 13.sp)
    if (primaryText.isNotBlank()) Text(primaryText, color = Primary, fontSize = 13.sp)
    if (secondaryText.isNotBlank()) Text(secondaryText, color = TextSecondary, fontSize = 13.sp)
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        TextButton(onClick = onOpen) { Text("V\u00e9rifier", color = Primary) }
        TextButton(onClick = { viewModel.skipEntry(report) }) { Text("Ignorer", color = Primary) }
    }
}

/** Marks the entry skipped in import_log and in the state's log; a failure shows in the banner. */
private fun JobsViewModel.skipEntry(entry: ImportEntry) {
    viewModelScope.launch {
        try {
            repo.markImportSkipped(entry)
            mutableUiState.update { it.copy(log = it.log + (entry.id to "skipped")) }
        } catch (e: Exception) {
            mutableUiState.update { it.copy(message = e.message ?: "Mise \u00e0 jour impossible.") }
        }
    }
}
