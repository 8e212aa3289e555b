package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.directory2.ProfileImportRepository

class JobsViewModel(val repo: ProfileImportRepository) : ViewModel() {
    val mutableUiState: MutableStateFlow<ImportUiState> = MutableStateFlow(
        ImportUiState(true, emptyList(), emptyMap(), emptySet(), emptyMap(), ImportFilter.TODO, false, null, null, emptyList())
    )
    val uiState: StateFlow<ImportUiState> = mutableUiState.asStateFlow()

    /**
     * Only message is reset; every other field of the current state is copied unchanged.
     */
    fun clearMessage() { mutableUiState.value = mutableUiState.value.copy(message = null) }

    init {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = f0.l0_2(this, null, 11) as suspend CoroutineScope.() -> Unit)
    }
}
