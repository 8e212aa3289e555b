package app.directory

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.poster.JobOffer
import app.share.ShareCards
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Draws the poster of [offer] (ShareCards.render), writes it as PNG to the cache ("affiches") and
 * returns its shareable content Uri, or null when drawing or writing fails. Runs as the block of
 * withContext(Dispatchers.IO, ...) in PosterRenderer2.sharePoster.
 */
class DirectoryTask(private val context: Context, private val offer: JobOffer) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? = runCatching {
        val bitmap = ShareCards.render(offer)
        val dir = File(context.cacheDir, "affiches").also { it.mkdirs() }
        val file = File(dir, "offre_" + offer.id.filter { it.isLetterOrDigit() || it == '_' } + ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
        FileProvider.getUriForFile(context, "${context.packageName}.files", file)
    }.getOrNull()
}
