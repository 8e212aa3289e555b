package app.directory2

import com.google.firebase.auth.FirebaseAuth
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.tasks.await

/**
 * Returns null when no base URL is set, no user is signed in, the ID token can't be fetched, or
 * the connection throws. A non-2xx reply still yields a JSONObject: the server's error body if it
 * parses, else one holding "error".
 */
private suspend fun PostRepository.sendRequest(path: String, method: String, body: JSONObject?): JSONObject? {
        if (baseUrl().isBlank()) return null
        val user = FirebaseAuth.getInstance().getCurrentUser() ?: return null
        // Passing false reuses the cached ID token and refreshes it only when it has expired.
        val idToken = try { user.getIdToken(false).await().getToken() ?: return null } catch (t: Throwable) { return null }
        return try {
            val conn = (URL(baseUrl() + path).openConnection() as HttpURLConnection).apply {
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
