package app.data

import android.net.Uri
import app.directory.DirectoryCoroutine
import app.ui2.PostAdViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The capture at [uri], scaled and compressed like the other AI image reads (a tall capture keeps
 * enough height to stay legible) and Base64-encoded without line breaks, for "imageData"
 * (DirectoryCoroutine.encodeBitmapFromUri).
 */
internal suspend fun PostAdViewModel.encodePostImage(uri: Uri): String = withContext(Dispatchers.IO) {
    DirectoryCoroutine().encodeBitmapFromUri(uploader, uri)
}
