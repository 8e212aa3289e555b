package app.directory2

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Appels JSON sans authentification vers le serveur de l'app (`api.base`), utilisés par les
 * contrôles IA (`/ai/…`). Appel bloquant : à lancer sur Dispatchers.IO.
 */
object PayApi {
    /**
     * POST [body] as JSON to [path]. Returns the parsed object on a 2xx status; null when the base
     * is blank, on any other status, on a body that is not a JSON object, or on failure.
     */
    fun post(path: String, body: JSONObject): JSONObject? {
        val base = System.getProperty("api.base", "https://api.example").trimEnd('/')
        if (base.isBlank()) return null
        return runCatching {
            val conn = URL(base + path).openConnection() as HttpURLConnection
            try {
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.connectTimeout = 10_000
                conn.readTimeout = 30_000
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("Accept", "application/json")
                conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                if (conn.responseCode in 200..299) {
                    JSONObject(conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() })
                } else {
                    null
                }
            } finally {
                conn.disconnect()
            }
        }.getOrNull()
    }
}
