package app.poster

import android.net.Uri

/**
 * Where a saved PNG went: [inGallery] is true when it was written to the shared Pictures
 * collection (Android 10+), false when it was written to the app cache and exposed through the
 * FileProvider. [uri] points at the written file in both cases.
 */
data class SaveResult(val inGallery: Boolean, val uri: Uri)
