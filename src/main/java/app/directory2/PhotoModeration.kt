/*
 * Describes one moderated profile photo, with a derived label and a URL helper.
 */
package app.directory2

import app.util.isValidUrl
import com.google.firebase.Timestamp

data class PhotoModeration(
    val id: String,
    val profileId: String,
    val ownerId: String,
    val field: String,
    val imageUrl: String,
    val reason: String,
    val status: String,
    val contestMessage: String,
    val adminNote: String,
    val createdAt: Timestamp?,
) {
    /**
     * Only a field exactly equal to coverUrl gets the cover label; any other value is labelled a
     * profile photo.
     */
    val kindLabel: String get() = if (this.field == "coverUrl") "photo de couverture" else "photo de profil"
    val safeImageUrl: String get() = imageUrl.takeIf { it.isValidUrl() } ?: ""
}
