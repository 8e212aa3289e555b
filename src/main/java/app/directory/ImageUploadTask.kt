package app.directory

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The promo screen's upload blocks, run by its callers on the IO dispatcher (withContext): with a
 * link, the image is downloaded to a temporary file first; with a picked uri, it is uploaded as
 * [type]. Both give the uploader's [ImageUploader.UploadResult].
 */
class ImageUploadTask private constructor(
    private val uploader: ImageUploader,
    private val link: String?,
    private val uri: Uri?,
    private val type: BannerType,
) : suspend (CoroutineScope) -> Any? {

    /** Downloads the image at [link] (https) and uploads it as a banner. */
    constructor(link: String, uploader: ImageUploader) : this(uploader, link, null, BannerType.BANNER)

    /** Uploads the picked [uri] as [type]; the last argument is unused. */
    constructor(uploader: ImageUploader, uri: Uri, type: BannerType, unused: Int) : this(uploader, null, uri, type)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (uri != null) return uploader.upload(uri, type)
        val file = File.createTempFile("ad_import", ".img")
        try {
            val conn = URL(link!!.trim()).openConnection() as HttpURLConnection
            conn.connectTimeout = 15_000
            conn.readTimeout = 20_000
            try {
                if (conn.responseCode !in 200..299) throw IllegalStateException("Image introuvable (${conn.responseCode}).")
                conn.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            } finally {
                conn.disconnect()
            }
            return uploader.upload(Uri.fromFile(file), type)
        } finally {
            file.delete()
        }
    }
}
