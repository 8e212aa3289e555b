/*
 * Uploads a picked image through uploader, writes the returned URL to the draft's document in the
 * Firestore profiles collection, and only after that write completes copies the URL into
 * mutableState. Any exception from the upload or the write just clears isUploadingPhoto and shows
 * the exception's message or a fallback.
 */
package app.profile

import android.net.Uri
import app.directory.BannerType
import kotlinx.coroutines.tasks.await

/** Envoie la couverture, l'enregistre dans le profil et la recentre (`coverPos` = 50). */
internal suspend fun ListingFormViewModel.uploadCover(uri: Uri) {
    try {
        val url = uploader.uploadPhoto(uri, BannerType.COVER)
        firestore.collection("profiles").document(draftId)
            .update(mapOf("coverUrl" to url, "coverPos" to 50))
            .await()
        // Recentring at 50 matches the value just stored remotely.
        mutableState.value = mutableState.value.copy(isUploadingPhoto = false, coverUrl = url, coverPos = 50)
    } catch (e: Exception) {
        mutableState.value = mutableState.value.copy(
            isUploadingPhoto = false,
            message = e.message ?: "Envoi de la couverture impossible. Réessayez.",
        )
    }
}

/** Envoie la photo de profil puis met à jour `photoUrl` et `customPhotoUrl`. */
internal suspend fun ListingFormViewModel.uploadAvatar(uri: Uri) {
    try {
        val url = uploader.uploadPhoto(uri, BannerType.AVATAR)
        // Only photoUrl is written remotely; customPhotoUrl is set in the local state alone.
        firestore.collection("profiles").document(draftId).update("photoUrl", url).await()
        mutableState.value = mutableState.value.copy(
            isUploadingPhoto = false,
            photoUrl = url,
            customPhotoUrl = url,
            message = "Photo de profil mise à jour",
        )
    } catch (e: Exception) {
        mutableState.value = mutableState.value.copy(
            isUploadingPhoto = false,
            message = e.message ?: "Envoi de la photo impossible. Réessayez.",
        )
    }
}
