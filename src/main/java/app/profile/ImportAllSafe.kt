package app.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Starts the import of every safe entry (ImportUiState.todo) in the view model's scope; see runCardImport. */
fun JobsViewModel.importAllSafe() {
    viewModelScope.launch { runCardImport() }
}
