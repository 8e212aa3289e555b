package app.directory2

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Performs an authenticated JSON call against the backend, using the signed-in user's ID token.
 */
internal class AuthorizedApiRequest(
    private val forceRefresh: Boolean,
    private val api: ApiService,
    private val endpoint: String,
    private val requestBody: JSONObject?,
    private val readErrorBody: Boolean,
    private val httpMethod: String,
) : suspend (CoroutineScope) -> Any? {
    /** Runs as the block of a withContext call. */
    override suspend fun invoke(p1: CoroutineScope): Any? = run()

    /**
     * Sends the request. Returns the parsed JSON body on success, or the parsed error body when
     * [readErrorBody] is set and the server returned a non-2xx code. Returns `null` when no user
     * is signed in, when the user is anonymous and [forceRefresh] is not set, for a non-2xx code
     * without [readErrorBody], or when the request fails by an exception.
     */
    suspend fun run(): Any? {
        return try {
            // A null here ends the call with null before any token or network work.
            val currentUser = FirebaseAuth.getInstance().f ?: return null
            // With forceRefresh set, this check is skipped and the request goes ahead.
            if (currentUser.n() && !forceRefresh) return null

            // Passing false lets Firebase return the cached ID token unless it has expired.
            val idTokenResult = currentUser.getIdToken(false).await()
            val idToken = idTokenResult.a ?: return null

            val cleanEndpoint = endpoint
            val baseUrl = System.getProperty("api.base", "https://api.example").trimEnd('/')
            val urlString = baseUrl + cleanEndpoint

            val connection = URL(urlString).openConnection() as HttpURLConnection
            try {
                connection.setRequestMethod(httpMethod)
                // Waits up to 10 s to connect and 15 s for data; a timeout throws, and run returns
                // null.
                connection.setConnectTimeout(10_000)
                connection.setReadTimeout(15_000)
                connection.setRequestProperty("Authorization", "Bearer $idToken")
                connection.setRequestProperty("Accept", "application/json")
                if (requestBody != null) {
                    connection.setDoOutput(true)
                    connection.setRequestProperty("Content-Type", "application/json")
                    // The body is sent as UTF-8 and the stream is closed before the response code
                    // is read.
                    connection.getOutputStream().use { os ->
                        os.write(requestBody.toString().toByteArray(Charsets.UTF_8))
                    }
                }

                readResponse(connection)
            } finally {
                // Runs on success and on failure, so the connection is always released.
                connection.disconnect()
            }
        } catch (throwable: Throwable) {
            // Any failure, including a 2xx body that is not a JSON object, ends in null.
            null
        }
    }

    /**
     * Reads the response body of an open [connection]. Returns the parsed JSON, the parsed error
     * body for a non-2xx code when [readErrorBody] is set, or `null` otherwise.
     */
    private fun readResponse(connection: HttpURLConnection): JSONObject? {
        val status = connection.getResponseCode()
        return if (status in 200..299) {
            val body = connection.getInputStream().bufferedReader(Charsets.UTF_8).use { it.readText() }
            JSONObject(body)
        } else if (readErrorBody) {
            val errorBody = connection.getErrorStream()?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
            // A missing error stream or a body that is not a JSON object becomes {"error": "Erreur
            // 404"} for a 404.
            runCatching { JSONObject(errorBody.orEmpty()) }
                .getOrElse { JSONObject().put("error", "Erreur ${connection.getResponseCode()}") }
        } else {
            null
        }
    }
}
