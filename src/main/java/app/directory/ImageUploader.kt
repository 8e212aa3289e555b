/*
 * Turns a picked image into scaled-down JPEG bytes and posts them to Cloudinary's unsigned upload
 * endpoint, returning the secure URL and the image size. decodeAndCompress reads the image through
 * the ContentResolver and scales it down. uploadImage then sends the bytes as a multipart form
 * with the upload preset and parses the JSON reply. compressPhoto and uploadPhoto run this work on
 * Dispatchers.IO, while upload runs it on the calling thread, so upload must not be called from
 * the main thread.
 */
package app.directory

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * Compresse une photo et l’envoie sur Cloudinary (upload non signé via un preset) →
 * `secure_url`.
 */
class ImageUploader(val context: Context) {

    companion object {
        /**
         * Both values are sent as they are: the cloud name goes into the upload URL path and the
         * preset into the form's upload_preset field.
         */
        private const val CLOUD_NAME = "your_cloud_name"   // à modifier
        private const val UPLOAD_PRESET = "your_upload_preset"   // à modifier

        private const val MAX_DIMENSION = 1280
        private const val JPEG_QUALITY = 82
    }

    /**
     * Décode, sous-échantillonne, redimensionne si besoin et compresse une photo en
     * octets JPEG.
     */
    suspend fun compressPhoto(uri: Uri): ByteArray = withContext(Dispatchers.IO) {
        decodeAndCompress(uri, MAX_DIMENSION)
    }

    /** Compresse puis uploade une photo choisie et renvoie l’URL publique. */
    suspend fun uploadPhoto(uri: Uri, kind: BannerType): String = withContext(Dispatchers.IO) {
        uploadImage(decodeAndCompress(uri, MAX_DIMENSION))
    }.url

    /** Compresse puis uploade une photo ; renvoie l’URL publique avec les dimensions (appel bloquant). */
    fun upload(uri: Uri, kind: BannerType): UploadResult = uploadImage(decodeAndCompress(uri, MAX_DIMENSION))

    /**
     * Width and height come from the server's reply and are 0 when the reply omits them.
     */
    class UploadResult(val url: String, val width: Int, val height: Int)

    fun decodeAndCompress(uri: Uri, maxDimension: Int): ByteArray {
        val resolver = context.contentResolver
        val bitmap: Bitmap? = if (Build.VERSION.SDK_INT < 28) {
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            // Before API 28, a first pass reads only the image size, so the sample size can be
            // chosen without holding the full bitmap in memory.
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            // Plus grande puissance de 2 gardant le plus grand côté ≥ maxDimension.
            var sampleSize = 1
            // Doubles the sample size while the halved largest side would still be at least
            // maxDimension; for example, 4000x3000 with 1280 gives sampleSize 2 and a 2000x1500
            // bitmap. Bounds that cannot be read leave the dimensions non-positive and sampleSize
            // at 1.
            while (true) {
                val largest = maxOf(bounds.outWidth, bounds.outHeight)
                val next = sampleSize * 2
                if (largest / next < maxDimension) break
                sampleSize = next
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = sampleSize
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } else {
            val source = ImageDecoder.createSource(resolver, uri)
            ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
                // Réduit le plus grand côté à maxDimension.
                val largest = maxOf(info.size.width, info.size.height)
                // For example, 4000x3000 with 1280 gives a scale of 0.32 and a 1280x960 target;
                // smaller images are decoded at full size.
                if (largest > maxDimension) {
                    val scale = maxDimension.toFloat() / largest
                    decoder.setTargetSize(
                        (info.size.width * scale).toInt(),
                        (info.size.height * scale).toInt(),
                    )
                }
            }
        }
        // Only the pre-28 path can produce null here, when a stream cannot be opened or decoded;
        // ImageDecoder throws instead.
        if (bitmap == null) {
            throw IllegalArgumentException("Image illisible.")
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
        // The bitmap is freed as soon as the JPEG bytes are written, since only the bytes are
        // returned.
        bitmap.recycle()
        return out.toByteArray()
    }

    /**
     * Envoie des octets JPEG en multipart sur Cloudinary et renvoie l’URL publique
     * (extension ramenée à .jpg) avec les dimensions.
     */
    private fun uploadImage(bytes: ByteArray): UploadResult {
        // A random UUID makes it unlikely that the boundary appears inside the JPEG bytes.
        val boundary = "----AnnuairePro" + UUID.randomUUID().toString().replace("-", "")
        // The base address can be replaced through the cloudinary.api.base system property.
        val connection = URL(System.getProperty("cloudinary.api.base", "https://api.cloudinary.com") + "/v1_1/$CLOUD_NAME/image/upload")
            .openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.connectTimeout = 20000
        connection.readTimeout = 60000
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        try {
            // The preset part comes first, then the file part, then the closing boundary. Closing
            // the stream ends the request body before the response code is read.
            DataOutputStream(connection.outputStream).use { out ->
                writeUploadPreset(out, boundary)
                out.writeBytes("--$boundary\r\n")
                out.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"photo.jpg\"\r\n")
                out.writeBytes("Content-Type: image/jpeg\r\n\r\n")
                out.write(bytes)
                out.writeBytes("\r\n--$boundary--\r\n")
            }
            val code = connection.responseCode
            val ok = code in 200..299
            // Error replies are read from errorStream so the server's JSON message can be shown; a
            // missing or non-JSON body leaves json null.
            val stream = if (ok) connection.inputStream else connection.errorStream
            val body = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
            val json = runCatching { JSONObject(body ?: "") }.getOrNull()
            if (!ok) {
                val message = json?.optJSONObject("error")?.optString("message") ?: ""
                throw IllegalStateException(
                    if (!message.isBlank()) "Envoi refusé : $message"
                    else "Envoi impossible (code ${connection.responseCode})."
                )
            }
            val url = json?.optString("secure_url") ?: ""
            if (url.isBlank()) {
                throw IllegalStateException("Réponse inattendue du serveur d’images.")
            }
            // Only a trailing image extension is replaced, so ".../photo.png" becomes
            // ".../photo.jpg" and other URLs stay unchanged.
            val jpgUrl = Regex("\\.(png|webp|jpeg|gif|heic|heif|avif)$", RegexOption.IGNORE_CASE)
                .replace(url, ".jpg")
            return UploadResult(
                jpgUrl,
                json?.optInt("width") ?: 0,
                json?.optInt("height") ?: 0,
            )
        } finally {
            // The connection is closed both on success and on every thrown error.
            connection.disconnect()
        }
    }

    private fun writeUploadPreset(out: DataOutputStream, boundary: String) {
        out.writeBytes("--$boundary\r\n")
        out.writeBytes("Content-Disposition: form-data; name=\"upload_preset\"\r\n\r\n")
        out.write(UPLOAD_PRESET.toByteArray(Charsets.UTF_8))
        out.writeBytes("\r\n")
    }
}
