package app.data

import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import app.ui2.PostAdViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The capture at [uri], scaled and compressed like the other AI image reads (a tall capture keeps
 * enough height to stay legible) and Base64-encoded without line breaks, for "imageData".
 */
internal suspend fun PostAdViewModel.encodePostImage(uri: Uri): String = withContext(Dispatchers.IO) {
    val bounds = BitmapFactory.Options()
    bounds.inJustDecodeBounds = true
    uploader.context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    val sourceW = if (bounds.outWidth < 1) 1 else bounds.outWidth
    val sourceH = if (bounds.outHeight < 1) 1 else bounds.outHeight
    val target = if (sourceH > sourceW) {
        Math.min(3200, Math.min(sourceH, Math.max(1600, (sourceH * 1100.0F / sourceW).toInt())))
    } else {
        Math.min(2000, sourceW)
    }
    Base64.encodeToString(uploader.decodeAndCompress(uri, target), Base64.NO_WRAP)
}
