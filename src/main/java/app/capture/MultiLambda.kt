/*
 * Wraps three captured values in a one-argument action chosen by kind, and any kind other than 12
 * throws IllegalArgumentException. Kind 12 closes the dialog at once, then launches a coroutine on
 * the view model's scope. That coroutine marks the state busy, imports the edited entry through
 * the repository, and then either merges the result into the state or reports the failure.
 */
package app.capture

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.directory2.ImportEntry
import app.profile.JobsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One-argument actions with three captured values, chosen by kind. Kind 12 (ReportScreensKt.ProfileRoute):
 * imports the entry edited in the details dialog, in place of the selected entry, and closes the
 * dialog.
 */
class MultiLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            12 -> {
                val viewModel = first as JobsViewModel
                val selected = second as ImportEntry
                val edited = arg as ImportEntry
                (third as MutableState<Any?>).value = null
                // The dialog state was set to null before this launch, so the dialog closes
                // whatever the import's outcome.
                viewModel.viewModelScope.launch {
                    viewModel.mutableUiState.update { it.copy(busy = true, progress = "Import de \u00ab ${edited.name} \u00bb\u2026") }
                    try {
                        viewModel.repo.importProfiles(listOf(edited))
                        // Entries are matched on selected.id, so the edited entry replaces the
                        // selected one even when its own id differs.
                        viewModel.mutableUiState.update { s ->
                            s.copy(
                                busy = false,
                                progress = null,
                                entries = s.entries.map { if (it.id == selected.id) edited else it },
                                log = s.log + (edited.id to "imported"),
                                message = "\u00ab ${edited.name} \u00bb import\u00e9e.",
                            )
                        }
                    } catch (e: Exception) {
                        // An exception with no message shows its class's simple name instead.
                        viewModel.mutableUiState.update {
                            it.copy(busy = false, progress = null, message = "Import impossible : " + (e.message ?: e::class.java.simpleName))
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("MultiLambda kind $kind")
        }
    }
}
