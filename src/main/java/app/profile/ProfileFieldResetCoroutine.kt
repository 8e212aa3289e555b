/*
 * Two suspend extensions on ListingFormViewModel each write one field of the draft's profiles
 * document, await it, then update the state with a message; any exception only sets an error text.
 */
package app.profile

import kotlinx.coroutines.tasks.await

/** Retire le point GPS de la fiche. */
suspend fun ListingFormViewModel.clearGeoPoint() {
    try {
        firestore.collection("profiles").document(draftId)
            .update("geopoint", null).await()
        _state.value = _state.value.copy(geoLabel = null, geoError = null,
            message = "Point GPS retiré de la fiche")
    } catch (e: Exception) {
        _state.value = _state.value.copy(geoError = "Impossible de retirer le point GPS.")
    }
}

/** Rétablit la photo Google (photoUrl vidé côté Firestore). */
suspend fun ListingFormViewModel.restoreGooglePhoto() {
    try {
        firestore.collection("profiles").document(draftId)
            .update("photoUrl", "").await()
        // The displayed photo falls back to googlePhotoUrl held in state, because the stored
        // photoUrl was emptied.
        _state.value = _state.value.copy(photoUrl = _state.value.googlePhotoUrl,
            customPhotoUrl = "",
            message = "Photo Google rétablie")
    } catch (e: Exception) {
        _state.value = _state.value.copy(message = "Impossible de rétablir la photo. Réessayez.")
    }
}
