package app.capture

import android.content.SharedPreferences
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/**
 * Firestore and network calls made by the profile screens.
 */
internal class ProfileActions {

    /**
     * `profiles/{id}`: save the trimmed identity fields.
     * Returns the status message to show: a confirmation on success, the error otherwise.
     */
    suspend fun saveProfileDetails(
        profileId: String,
        name: String,
        bio: String,
        district: String,
        city: String,
    ): String =
        try {
            // Firestore update fails when the document does not exist, so a missing profile yields
            // the error message rather than creating it.
            FirebaseFirestore.getInstance().collection("profiles").document(profileId)
                .update(
                    mapOf(
                        "name" to name.trim(),
                        "bio" to bio.trim(),
                        "district" to district.trim(),
                        "city" to city.trim(),
                    ),
                )
                .await()
            "\u2713 Identit\u00e9 enregistr\u00e9e"
        } catch (e: Exception) {
            "Erreur : ${e.message}"
        }

    /**
     * `profiles/{id}`: cache the name and read the photo (user photo preferred, Google photo fallback).
     * Returns null when the read fails.
     */
    suspend fun fetchProfilePhoto(profileId: String, prefs: SharedPreferences): String? =
        runCatching<String?> {
            val snap = FirebaseFirestore.getInstance().collection("profiles").document(profileId).get().await()
            snap.getString("name")?.takeIf { it.isNotBlank() }?.let {
                // Only a non-blank name is cached, cut to 60 characters, under a key scoped to
                // this profile id.
                prefs.edit().putString("${profileId}_name", it.take(60)).apply()
            }
            val photoUrl = snap.getString("photoUrl").orEmpty()
            // When both photo fields are missing or empty this returns an empty string, not null,
            // so null always means the read failed.
            photoUrl.ifEmpty { snap.getString("googlePhotoUrl").orEmpty() }
        }.getOrNull()

    /**
     * POST [body] as JSON to the payments worker at [path], authorized with the signed-in user's
     * Firebase ID token. Returns the parsed response on a 2xx status, null when there is no user
     * or token, on any other status, or on failure.
     */
    suspend fun postWithIdToken(path: String, body: JSONObject): JSONObject? =
        runCatching<JSONObject?> {
            val user = FirebaseAuth.getInstance().currentUser ?: return@runCatching null
            // Passing false reuses the cached ID token and lets Firebase refresh it only when
            // expired.
            val token = user.getIdToken(false).await().token ?: return@runCatching null
            // Trimming the trailing slash keeps a single slash when path starts with one, e.g.
            // "/checkout" joins to ".../checkout".
            val url = "${System.getProperty("payments.worker.base", "https://payments-worker.example").trimEnd('/')}$path"
            val conn = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                connectTimeout = 10_000
                readTimeout = 30_000
                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("Authorization", "Bearer $token")
            }
            try {
                conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                // Any non-2xx status returns null without reading the error body.
                if (conn.responseCode in 200..299) {
                    JSONObject(conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() })
                } else {
                    null
                }
            } finally {
                // Runs on success, on a non-2xx status and on exceptions alike.
                conn.disconnect()
            }
        }.getOrNull()

    /**
     * `profile_requests`: add a "claim my profile" request with status "pending".
     * Failures are ignored.
     */
    suspend fun submitClaim(profileId: String, profileName: String, message: String, contact: String, uid: String) {
        // Errors are swallowed, so the caller gets no signal that the request was not stored.
        runCatching {
            FirebaseFirestore.getInstance().collection("profile_requests").add(
                mapOf(
                    "profileId" to profileId,
                    "profileName" to profileName,
                    "kind" to "claim",
                    "message" to message.take(1000),
                    "contact" to contact.take(100),
                    "uid" to uid,
                    "status" to "pending",
                    "createdAt" to Timestamp(Date()),
                ),
            ).await()
        }
    }

    /** Capitalize the first character, using the root locale. */
    fun capitalize(value: String): String = value.replaceFirstChar { it.uppercase() }
}
