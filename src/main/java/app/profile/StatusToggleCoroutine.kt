/*
 * Writes one boolean flag of the draft profile document to Firestore and mirrors the outcome into
 * the form view model's state. The constructor fixes the value both methods write. Local flags
 * change only after await returns without an exception, so a failed write keeps the old value and
 * shows an error message.
 */
package app.profile

import kotlinx.coroutines.tasks.await

class StatusToggleCoroutine(
    private val viewModel: ListingFormViewModel,
    private val enabled: Boolean,
) {
    suspend fun setAvailable() {
        val _tmpUiState = viewModel.mutableState
        // Loading is set before the write and cleared on both branches.
        _tmpUiState.value = _tmpUiState.value.copy(isLoading = true)
        try {
            viewModel.firestore.collection("profiles").document(viewModel.draftId)
                .update("isAvailableNow", enabled)
                .await()
            _tmpUiState.value = _tmpUiState.value.copy(
                isAvailableNow = enabled,
                message = if (enabled) "✓ Vous êtes visible comme disponible" else "Disponibilité désactivée",
                isLoading = false,
            )
        } catch (e: Exception) {
            _tmpUiState.value = _tmpUiState.value.copy(
                message = "Erreur : ${e.message}",
                isLoading = false,
            )
        }
    }

    /**
     * Unlike setAvailable, this sets no loading flag and no success message.
     */
    suspend fun setRecruiting() {
        val _tmpUiState = viewModel.mutableState
        try {
            viewModel.firestore.collection("profiles").document(viewModel.draftId)
                .update("isRecruiting", enabled)
                .await()
            _tmpUiState.value = _tmpUiState.value.copy(isRecruiting = enabled)
        } catch (e: Exception) {
            _tmpUiState.value = _tmpUiState.value.copy(message = "Erreur : ${e.message}")
        }
    }
}
