/*
 * Sends authenticated JSON HTTP requests and runs an image export as a suspend callable.
 * sendRequest fetches the current Firebase user's ID token, calls baseUrl() plus a path with it as
 * a bearer header, and folds every failure into null or an error object.
 * AuthorizedRequestCoroutine saves encoded image bytes on the IO dispatcher, then clears the
 * pending marker and reports through a share sheet, toast or snackbar.
 */
package app.directory2

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.poster.PosterRenderer
import app.poster.ShareIntents
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.tasks.await

private suspend fun PostRepository.sendRequest(path: String, method: String, body: JSONObject?): JSONObject? {
        if (baseUrl().isBlank()) return null
        val user = FirebaseAuth.getInstance().getCurrentUser() ?: return null
        // getIdToken(false) does not force a refresh; a missing token or any thrown error yields
        // null, as does a missing user or a blank base URL.
        val idToken = try { user.getIdToken(false).await().getToken() ?: return null } catch (t: Throwable) { return null }
        return try {
            val conn = (URL(baseUrl() + path).openConnection() as HttpURLConnection).apply {
                requestMethod = method
                // Timeouts are in milliseconds; exceeding one throws, which the outer catch turns
                // into null.
                connectTimeout = 10_000
                readTimeout = 15_000
                setRequestProperty("Authorization", "Bearer $idToken")
                setRequestProperty("Accept", "application/json")
                if (body != null) {
                    doOutput = true
                    setRequestProperty("Content-Type", "application/json")
                }
            }
            try {
                if (body != null) {
                    conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                }
                // Reading responseCode sends the request, so the body must be written before this
                // line.
                val code = conn.responseCode
                if (code in 200..299) {
                    JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
                } else {
                    val raw = conn.errorStream?.bufferedReader()?.use { it.readText() }
                    // A non-JSON or absent error body falls back to a built object, so a 503 with
                    // an HTML page returns {"error": "Erreur 503"}.
                    runCatching { JSONObject(raw ?: "") }.getOrNull()
                        ?: JSONObject().put("error", "Erreur ${conn.responseCode}")
                }
            } finally {
                // Runs whether parsing succeeds or throws.
                conn.disconnect()
            }
        } catch (t: Throwable) {
            null
        }
    }

/**
 * The PNG export of a card (ExportAction kind 0): [encode] writes the image into the gallery as
 * [fileName]; [pending] goes back to null once done, and [messages] tells where it went or that it
 * failed. Before Android 10 the image lands in the cache and is shared instead.
 */
class AuthorizedRequestCoroutine(
    private val context: Context,
    private val fileName: String,
    private val encode: (java.io.OutputStream) -> Any?,
    private val pending: MutableState<String?>,
    private val messages: SnackbarHostState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val outcome = runCatching {
            withContext(Dispatchers.IO) { PosterRenderer.saveToGallery(context, fileName) { encode(it) } }
        }
        // Cleared before branching so the pending state ends on failure too.
        pending.value = null
        outcome.onSuccess { result ->
            if (!result.inGallery) {
                ShareIntents.shareImage(context, result.uri, "Enregistrer ou envoyer", null)
            } else {
                Toast.makeText(context, "Image t\u00e9l\u00e9charg\u00e9e", Toast.LENGTH_SHORT).show()
                messages.showSnackbar("Enregistr\u00e9 dans votre galerie (Images \u203a AnnuairePro242)")
            }
        }
        // Any exception from saving or encoding ends up here and shows a retry message.
        if (outcome.isFailure) messages.showSnackbar("Le fichier n'a pas pu \u00eatre cr\u00e9\u00e9. R\u00e9essayez.")
    }
}
