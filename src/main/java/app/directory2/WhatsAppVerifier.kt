package app.directory2

import android.content.Context
import app.whatsapp.NeedsGoogle
import app.whatsapp.PendingPurpose
import app.whatsapp.PendingStatus
import app.whatsapp.Refused
import app.whatsapp.ReviewStatus
import app.whatsapp.UnknownStatus
import app.whatsapp.Verified
import app.whatsapp.VerificationResult
import app.whatsapp.WaPending
import app.whatsapp.WaStart
import com.google.firebase.auth.FirebaseAuth
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class WhatsAppVerifier(internal val context: Context) {
    private val secureRandomLazy = lazy {
        runCatching { SecureRandom() }.getOrNull()
    }

    suspend fun fetchIdToken(): String? {
        val user = FirebaseAuth.getInstance().currentUser ?: return null
        // Passing false reuses the cached token until it expires. Any failure yields null, and the
        // request then goes out without an Authorization header.
        return runCatching { user.getIdToken(false).await().token }.getOrNull()
    }

    /**
     * A missing or unknown status gives UnknownStatus. "existing" defaults to true, and a blank
     * token or claim becomes null.
     */
    private fun parseVerificationStatus(obj: JSONObject): VerificationResult =
        when (obj.optString("status")) {
            "verified" -> Verified(
                token = obj.optString("token").ifBlank { null },
                phone = obj.optString("phone"),
                existing = obj.optBoolean("existing", true),
                firstName = obj.optString("firstName"),
                replies = obj.optBoolean("replies", false),
                claim = obj.optString("claim").ifBlank { null },
            )
            "pending" -> PendingStatus
            "refused" -> Refused(obj.optString("error").ifBlank { "Demande refusée." })
            "review" -> ReviewStatus
            "needs_google" -> NeedsGoogle(phone = obj.optString("phone"))
            else -> UnknownStatus
        }

    @Throws(ApiRequestException::class, IOException::class, JSONException::class)
    private fun sendRequest(method: String, path: String, body: JSONObject?, idToken: String?): JSONObject {
        val url = URL(System.getProperty("api.base", "https://api.example").trimEnd('/') + path)
        val conn = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = method
            connectTimeout = 10_000
            readTimeout = 15_000
            setRequestProperty("Accept", "application/json")
            if (idToken != null) setRequestProperty("Authorization", "Bearer $idToken")
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
            }
        }
        try {
            if (body != null) {
                conn.outputStream.use { out ->
                    out.write(body.toString().toByteArray(Charsets.UTF_8))
                }
            }
            val code = conn.responseCode
            // errorStream can be null. The text is then null and parsed as an empty body.
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream
            val text = stream?.let { s ->
                BufferedReader(InputStreamReader(s, Charsets.UTF_8), 8192).use { it.readText() }
            }
            // An empty, missing or non-JSON body gives an empty object. Error handling then falls
            // back to the default message with reauth false.
            val json = runCatching { JSONObject(text.orEmpty()) }.getOrElse { JSONObject() }
            // A 404 on the status poll becomes a plain "expired" status instead of an error, so a
            // request the server no longer knows ends polling like a normal answer. This check
            // runs before the non-2xx check on purpose.
            if (code == 404 && path.substringBefore('?').endsWith("/otp/wa/status")) {
                return JSONObject().put("status", "expired")
            }
            if (code !in 200..299) {
                throw ApiRequestException(
                    json.optString("error").ifBlank { "Service indisponible. Réessayez plus tard." },
                    json.optBoolean("reauth", false),
                )
            }
            return json
        } finally {
            // Runs on every path, including the early return and thrown exceptions.
            conn.disconnect()
        }
    }

    internal fun loadPendingRequest(
        purpose: PendingPurpose? = null,
        // Si `purpose` est fourni, la demande en cours n'est reprise que si elle
        // est liée à la même fiche/brouillon.
        profileId: String? = null,
    ): WaPending? {
        val prefs = context.getSharedPreferences("wa_pending", Context.MODE_PRIVATE)
        val id = prefs.getString("id", null) ?: return null
        val poll = prefs.getString("poll", null) ?: return null
        // A missing or unrecognised purpose returns null but leaves the stored entry in place.
        val p = PendingPurpose.entries.firstOrNull { it.key == prefs.getString("purpose", "") } ?: return null
        val storedProfileId = prefs.getString("profileId", "").orEmpty().ifBlank { null }
        val waLink = prefs.getString("waLink", "").orEmpty()
        val startedAt = prefs.getLong("startedAt", 0L)
        val pending = WaPending(id, poll, p, storedProfileId, waLink, startedAt)
        // Valide 5 min après le démarrage, plus 5 s de marge.
        val cutoff = pending.startedAt + 300_000L + 5_000L
        val now = System.currentTimeMillis()
        // startedAt must be positive and not in the future. A zero value or a clock set backwards
        // invalidates the entry.
        val stillValid = pending.startedAt in 1..now && now < cutoff
        // Stale entries are wiped so later reads stop at the missing id.
        if (!stillValid) {
            context.getSharedPreferences("wa_pending", Context.MODE_PRIVATE)
                .edit().clear().apply()
            return null
        }
        // Purpose et fiche doivent correspondre à la demande en cours.
        if (purpose != null && (pending.purpose != purpose || pending.profileId != profileId)) {
            return null
        }
        return pending
    }

    /** Demande WhatsApp en cours, lue hors du thread principal. */
    suspend fun pendingRequest(): WaPending? =
        withContext(Dispatchers.IO) { loadPendingRequest() }

    /** Demande WhatsApp en cours, lue sur le thread appelant (reprise au lancement). */
    internal fun pendingSession(): WaPending? = loadPendingRequest()

    /**
     * Identifiant d'installation (prefs `wa_login`), tiré une fois au hasard : le serveur lie
     * chaque demande à l'appareil qui l'a ouverte.
     */
    private fun installId(): String {
        val prefs = context.getSharedPreferences("wa_login", Context.MODE_PRIVATE)
        prefs.getString("install", null)?.takeIf { it.isNotBlank() }?.let { return it }
        val bytes = ByteArray(16)
        val random = secureRandomLazy.value
        val id = if (random != null) {
            random.nextBytes(bytes)
            bytes.joinToString("") { "%02x".format(it) }
        } else {
            java.util.UUID.randomUUID().toString().replace("-", "")
        }
        prefs.edit().putString("install", id).apply()
        return id
    }

    /**
     * Ouvre une demande (POST /otp/wa/start) et la garde dans `wa_pending` pour la reprendre.
     * Les refus du serveur lèvent [ApiRequestException] avec son message.
     */
    internal suspend fun start(purpose: PendingPurpose, profileId: String?, resend: Boolean): WaStart {
        val idToken = fetchIdToken()
        return withContext(Dispatchers.IO) {
            val body = JSONObject()
                .put("purpose", purpose.key)
                .put("profileId", profileId.orEmpty())
                .put("install", installId())
                .put("resend", resend)
            val json = sendRequest("POST", "/otp/wa/start", body, idToken)
            val started = WaStart(
                id = json.getString("id"),
                poll = json.getString("poll"),
                code = json.optString("code"),
                waLink = json.optString("waLink"),
                deepLink = json.optString("deepLink"),
                expiresAt = json.optLong("expiresAt"),
                ttlMs = json.optLong("ttlMs"),
            )
            context.getSharedPreferences("wa_pending", Context.MODE_PRIVATE).edit()
                .putString("id", started.id)
                .putString("poll", started.poll)
                .putString("purpose", purpose.key)
                .putString("profileId", profileId.orEmpty())
                .putString("waLink", started.waLink)
                .putLong("startedAt", System.currentTimeMillis())
                .apply()
            started
        }
    }

    /**
     * After a Google sign-in, asks the server whether that account owns [phone] for [profileId]
     * (POST /otp/wa/confirm): Verified on a match. Refusals throw [ApiRequestException].
     */
    internal suspend fun verifyOwnership(profileId: String, phone: String, idToken: String): VerificationResult =
        withContext(Dispatchers.IO) {
            // The pending request (wa_pending) that the Google account settles.
            val pending = context.getSharedPreferences("wa_pending", Context.MODE_PRIVATE)
            val body = JSONObject().put("profileId", profileId).put("phone", phone).put("install", installId())
                .put("id", pending.getString("id", "")).put("poll", pending.getString("poll", ""))
            parseVerificationStatus(sendRequest("POST", "/otp/wa/confirm", body, idToken))
        }

    /**
     * The number that answered the pending request [id]/[poll] is not the user's
     * (POST /otp/wa/not-mine), as MarkOtpNotMineCoroutine posts it.
     */
    internal suspend fun markNotMine(id: String, poll: String): JSONObject =
        withContext(Dispatchers.IO) {
            sendRequest("POST", "/otp/wa/not-mine", JSONObject().put("id", id).put("poll", poll).put("install", installId()), null)
        }

    /** Hands the claim of [profileId] for [phone] to the team (`profile_requests`, pending). */
    internal suspend fun submitClaim(profileId: String, phone: String) =
        app.capture.ProfileActions().submitClaim(profileId, "", "", phone, FirebaseAuth.getInstance().currentUser?.uid.orEmpty())

    /**
     * One look at the pending request polled with [poll] (GET /otp/wa/status): the result once
     * verified, otherwise null (still pending, refused, expired, unknown, or no answer).
     */
    internal suspend fun checkStatus(poll: String): Verified? = verifyStatus(poll) as? Verified

    /** The same look, with the server's answer whatever it is (null: no pending request or no answer). */
    internal suspend fun verifyStatus(poll: String): VerificationResult? {
        val prefs = context.getSharedPreferences("wa_pending", Context.MODE_PRIVATE)
        if (prefs.getString("poll", null) != poll) return null
        val id = prefs.getString("id", null) ?: return null
        val idToken = fetchIdToken()
        return withContext(Dispatchers.IO) {
            runCatching {
                val query = "?id=" + java.net.URLEncoder.encode(id, "UTF-8") +
                    "&poll=" + java.net.URLEncoder.encode(poll, "UTF-8") +
                    "&install=" + java.net.URLEncoder.encode(installId(), "UTF-8")
                parseVerificationStatus(sendRequest("GET", "/otp/wa/status$query", null, idToken))
            }.getOrNull()
        }
    }
}
