/*
 * Decides whether a newer APK is offered by reading update fields stored in the app_care
 * preferences and comparing them with a fixed current version, then publishing the result through
 * a StateFlow. fetchRemoteVersion downloads version.json and validates it into a RemoteVersion.
 * checkUpdate reads only the stored preferences and does not call fetchRemoteVersion.
 * VersionParser supplies the format check and the numeric split.
 */
package app.update

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Détermine, à partir des préférences `app_care` et du descripteur de version
 * distant, si une nouvelle version d'APK est disponible.
 */
class UpdateChecker(
    context: Context,
) {
    @Volatile
    var updating = false

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    val prefs = context.getSharedPreferences("app_care", 0)
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings; Dispatchers.IO
     * suits blocking network work.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val updateFlow = MutableStateFlow<UpdateInfo?>(null)
    /**
     * Callers get a read-only view that starts at null, meaning no update is offered.
     */
    val update: StateFlow<UpdateInfo?> = updateFlow.asStateFlow()

    /** Lit le descripteur de version distant ; null si la réponse n'est pas exploitable. */
    @Throws(IOException::class)
    fun fetchRemoteVersion(): RemoteVersion? {
        // The base URL can be overridden through the updates.base system property.
        val connection = URL(System.getProperty("updates.base", "https://updates.example") + "/version.json").openConnection() as HttpURLConnection
        // A connect or read timeout surfaces as an IOException to the caller.
        connection.connectTimeout = 8000
        connection.readTimeout = 8000
        connection.useCaches = false
        connection.setRequestProperty("Accept", "application/json")
        try {
            // Any status other than 200 yields null instead of throwing.
            if (connection.responseCode != 200) return null
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            // Malformed JSON yields null instead of propagating the parse exception.
            val parsed = try { JsonParser.parseString(body) } catch (e: JsonParseException) { return null }
            val root = parsed as? JsonObject ?: return null
            // A missing or non-string version becomes empty and then fails the pattern; "1.0"
            // passes, while "v1.0" or five parts do not.
            val version = (root.get("version") as? JsonPrimitive)?.asString?.trim() ?: ""
            if (!VersionParser.versionPattern.matches(version.trim())) return null
            val url = (root.get("url") as? JsonPrimitive)?.asString?.trim()
                ?.takeIf { it.startsWith("https://") && it.length < 300 }
                ?: "https://updates.example/apk/latest"
            // The note is the first primitive in the notes array, trimmed and cut to 160
            // characters; if there is none, it becomes empty.
            val note = (root.get("notes") as? JsonArray)?.asJsonArray
                ?.firstOrNull { it is JsonPrimitive }
                ?.asString?.trim()?.take(160)
            return RemoteVersion(version, url, note ?: "")
        } finally {
            // Runs on every exit, including the early null returns and thrown exceptions.
            connection.disconnect()
        }
    }

    /**
     * Vérifie si une version supérieure est disponible.
     */
    fun checkUpdate() {
        // A missing upd_version reads as empty, which fails the pattern, so no update is offered.
        val latestVersionValue = prefs.getString("upd_version", null) ?: ""
        // The snooze applies only to the exact stored version and only until upd_snooze_until; the
        // default of 0 means not snoozed.
        val isSnoozed = prefs.getString("upd_snooze_version", null) == latestVersionValue &&
            System.currentTimeMillis() < prefs.getLong("upd_snooze_until", 0L)

        var isAvailable = false
        if (VersionParser.versionPattern.matches(latestVersionValue.trim())) {
            val latestParts = VersionParser.parseVersion(latestVersionValue)
            val currentParts = VersionParser.parseVersion("1.0.28")
            // Comparaison composante par composante, les composantes absentes valent 0.
            var comparison = 0
            for (i in 0 until maxOf(latestParts.size, currentParts.size)) {
                // Example: 1.0.3 against 1.0.28 stops at the third part, where 3 < 28 gives -1, so
                // there is no update; 1.1 stops at the second part with 1 > 0.
                comparison = latestParts.getOrElse(i) { 0 }.compareTo(currentParts.getOrElse(i) { 0 })
                if (comparison != 0) break
            }
            isAvailable = comparison > 0
        }

        // Each call overwrites the value, so a snoozed or older version clears any earlier offer.
        updateFlow.value =
            if (isAvailable && !isSnoozed)
                UpdateInfo(
                    latestVersionValue,
                    prefs.getString("upd_note", null) ?: ""
                )
            else null
    }
}
