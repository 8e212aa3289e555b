package app.profile

import android.net.Uri
import app.directory2.GalleryPhoto

/**
 * Gallery editor state: the profile's photos, the local pictures still uploading (by slot key) and
 * the last upload error.
 */
data class WishlistUiState(
    val photos: List<GalleryPhoto> = emptyList(),
    val pendingUris: Map<String, Uri> = emptyMap(),
    val error: String? = null,
)
