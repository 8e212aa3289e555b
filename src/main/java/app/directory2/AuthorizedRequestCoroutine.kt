package app.directory2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import app.card.CardContent
import app.poster.ShareIntents
import com.google.firebase.auth.FirebaseAuth
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import ownership.Owner
import ownership.OwnerToken
import ownership.TokenHolder

/**
 * Returns null when no base URL is set, no user is signed in, the ID token can't be fetched, or
 * the connection throws. A non-2xx reply still yields a JSONObject: the server's error body if it
 * parses, else one holding "error".
 */
private suspend fun PostRepository.sendRequest(path: String, method: String, body: JSONObject?): JSONObject? {
        if (baseUrl.isBlank()) return null
        val user = FirebaseAuth.getInstance().getCurrentUser() ?: return null
        // Passing false reuses the cached ID token and refreshes it only when it has expired.
        val idToken = try { user.getIdToken(false).await().getToken() ?: return null } catch (t: Throwable) { return null }
        return try {
            val conn = (URL(baseUrl + path).openConnection() as HttpURLConnection).apply {
                requestMethod = method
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
                    // The body has to be written before responseCode is read, because reading the
                    // code sends the request.
                    conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                }
                val code = conn.responseCode
                if (code in 200..299) {
                    JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
                } else {
                    val raw = conn.errorStream?.bufferedReader()?.use { it.readText() }
                    // A missing or non-JSON error body makes JSONObject throw, so the status-code
                    // fallback is used.
                    runCatching { JSONObject(raw ?: "") }.getOrNull()
                        ?: JSONObject().put("error", "Erreur ${conn.responseCode}")
                }
            } finally {
                conn.disconnect()
            }
        } catch (t: Throwable) {
            null
        }
    }

private suspend fun startCardJob(
    context: Context,
    job: MutableState<CardJob?>,
    messages: SnackbarHostState,
    filename: String,
    card: CardContent,
) {
    val outcome = runCatching {
        withContext(Dispatchers.IO) { saveBitmapAsPng(context, filename, card) }
    }
    // Cleared before any UI is shown, so the pending job ends on success and failure alike.
    job.value = null
    outcome.onSuccess { result ->
        if (!result.saved) {
            ShareIntents.shareImageToWhatsapp(context, result.uri, chooserTitle = "Enregistrer ou envoyer")
        } else {
            val mimeType = "image/png"
            val isPng = mimeType.startsWith("image/")
            val where = if (isPng) "votre galerie (Images › ListingsHub)" else "Téléchargements › ListingsHub"
            val message = if (isPng) "Image téléchargée" else "PDF téléchargé"
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            val action = messages.showSnackbar(
                "Enregistré dans $where",
                actionLabel = "Voir",
                duration = SnackbarDuration.Short,
            )
            if (action == SnackbarResult.ActionPerformed) {
                val view = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(result.uri, mimeType)
                    // Lets the viewing app read the content URI without holding storage
                    // permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    if (context !is Activity) {
                        // Starting an activity from a non-Activity context needs a new task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                try {
                    context.startActivity(view)
                } catch (e: ActivityNotFoundException) {
                    ShareIntents.shareImageToWhatsapp(context, result.uri, chooserTitle = "Ouvrir avec")
                }
            }
        }
    }
    if (outcome.isFailure) {
        messages.showSnackbar("Le fichier n'a pas pu être créé. Réessayez.")
    }
}

/**
 * Runs [block] on [receiver] under [holder]'s mutex, with a token for [owner]
 * and the calling job installed first; the token is cleared afterwards only
 * if it is still the one installed here.
 */
suspend fun <T, R> runOwned(
    owner: Owner,
    holder: TokenHolder,
    block: suspend (T) -> R,
    receiver: T,
): R = coroutineScope {
    // coroutineScope always has a Job in its context, so the non-null assertion holds.
    val token = OwnerToken(owner, coroutineContext[Job]!!)
    // The token is installed before waiting on the mutex, so it marks this caller as current owner
    // while it waits.
    holder.installToken(token)
    holder.mutex.withLock {
        try {
            block(receiver)
        } finally {
            // Clears the token only if no later caller has installed its own.
            holder.currentToken.compareAndSet(token, null)
        }
    }
}
