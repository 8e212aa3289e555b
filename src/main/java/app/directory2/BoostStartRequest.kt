/*
 * Starts a paid boost by sending a JSON POST to the /boost/start path of a configurable base URL,
 * signed with the current user's Firebase ID token, and turns the JSON reply into an
 * AutoPaymentStart. A reply outside 2xx becomes an exception. The message is the server's "error"
 * text when present, or else a generic message that includes the status code.
 */
package app.directory2

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

/**
 * Démarre un boost via le Worker de paiement (requête authentifiée par le jeton
 * d'identité Firebase). Renvoie l'id de requête, le montant et la durée.
 * @throws ApiException sur statut 429 avec un délai `retryAfterSec` (réessayer plus tard).
 */
suspend fun startBoost(
    product: String,
    days: Int,
    operator: String,
    phone: String,
    adImageUrl: String?,
    adLinkUrl: String?,
): AutoPaymentStart {
    val user =
        FirebaseAuth.getInstance().currentUser
            ?: error("Connectez-vous pour booster votre fiche.")
    // getIdToken(false) reuses the cached token instead of forcing a refresh. A null token stops
    // here, before any network work.
    val idToken = user.getIdToken(false).await().token ?: error("Session expirée : reconnectez-vous.")

    // The base comes from the "checkout.api.base" system property. Trailing slashes are trimmed so
    // that a base ending in "/" does not produce "//boost/start".
    val base = System.getProperty("checkout.api.base", "https://checkout-api.example").trimEnd('/')
    val conn = java.net.URL("$base/boost/start").openConnection() as java.net.HttpURLConnection
    conn.requestMethod = "POST"
    conn.doOutput = true
    conn.connectTimeout = 15000
    conn.readTimeout = 30000
    conn.setRequestProperty("Content-Type", "application/json")
    conn.setRequestProperty("Authorization", "Bearer $idToken")
    try {
        val body =
            org.json.JSONObject()
                .put("product", product)
                .put("days", days)
                .put("operator", operator)
                .put("phone", phone)
        if (adImageUrl != null) body.put("adImageUrl", adImageUrl)
        // adImageUrl is sent whenever it is non-null, even if blank. adLinkUrl is left out when it
        // is blank.
        if (!adLinkUrl.isNullOrBlank()) body.put("adLinkUrl", adLinkUrl)
        val payload = body.toString()
        conn.outputStream.use { it.write(payload.toByteArray(Charsets.UTF_8)) }

        val code = conn.responseCode
        // Error replies are read from errorStream. A null stream gives an empty text, and
        // JSONObject rejects that, so json ends up null.
        val text =
            (if (code in 200..299) conn.inputStream else conn.errorStream)
                ?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
                .orEmpty()
        val json = runCatching { org.json.JSONObject(text) }.getOrNull()

        if (code !in 200..299) {
            // Only a 429 with a positive retryAfterSec becomes an ApiException. For example, a 429
            // without that field gives retryAfter 0 and falls through to an IllegalStateException.
            val retryAfter = json?.optInt("retryAfterSec", 0) ?: 0
            throw if (code == 429 && retryAfter > 0) {
                ApiException(
                    json?.optString("error")?.takeIf { it.isNotBlank() }
                        ?: "Paiement impossible (code $code).",
                    retryAfter,
                )
            } else {
                IllegalStateException(
                    json?.optString("error")?.takeIf { it.isNotBlank() }
                        ?: "Paiement impossible (code $code).",
                )
            }
        }
        // A 2xx reply whose body does not parse still returns, with an empty requestId and zero
        // amount and days.
        return AutoPaymentStart(
            requestId = json?.optString("requestId").orEmpty(),
            amount = json?.optLong("amount") ?: 0L,
            days = json?.optInt("days") ?: 0,
        )
    } finally {
        // The connection is released whether the function returns or throws.
        conn.disconnect()
    }
}
