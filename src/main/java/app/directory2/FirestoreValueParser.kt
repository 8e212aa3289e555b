package app.directory2

import app.util.DimenUtils.isValidUrl as isSupportedUrl
import com.evletia.annuairepro242.data.model.Profile
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object FirestoreValueParser {
    /** Sélection du jour (valeur stable sur 24 h) dans la banque pour ce pool. */
    private val DAY_MS = 86_400_000L

    /**
     * The index moves forward by one each day and cycles through the list, so days change at 23:00
     * UTC. For example, day number 20000 with 3 entries gives index 2.
     */
    fun pickDaily(list: List<String>): String? {
        val now = System.currentTimeMillis()
        // This check must come before the modulo, which would throw on a size of zero.
        if (list.isEmpty()) return null
        // Décalage d'une heure avant le découpage en jours.
        return list[((now + 3_600_000L) / DAY_MS % list.size).toInt()]
    }

    fun isKnownImage(url: String): Boolean =
        url in HomeConfig.defaultImageKeys || isSupportedUrl(url)

    /** [isKnownImage] under the name the home's readers and writer use. */
    fun isDefaultImage(url: String): Boolean = isKnownImage(url)

    // Convertit une valeur typée Firestore (format JSON REST) en valeur Kotlin.
    fun parseValue(value: JSONObject): Any? {
        if (value.has("nullValue")) return null
        if (value.has("stringValue")) return value.getString("stringValue")
        if (value.has("booleanValue")) return value.getBoolean("booleanValue")
        // Firestore sends integers as strings, so a non-numeric or out-of-Long value gives null.
        if (value.has("integerValue")) return value.getString("integerValue").toLongOrNull()
        if (value.has("doubleValue")) return value.getDouble("doubleValue")
        if (value.has("timestampValue")) {
            // A malformed timestamp yields null instead of throwing.
            return runCatching {
                val instant = Instant.parse(value.getString("timestampValue"))
                o9.p_2(instant.epochSecond, instant.nano)
            }.getOrNull()
        }
        if (value.has("geoPointValue")) {
            val point = value.getJSONObject("geoPointValue")
            // A missing coordinate reads as 0.0.
            return va.w_2(point.optDouble("latitude", 0.0), point.optDouble("longitude", 0.0))
        }
        if (value.has("arrayValue")) {
            // Absent "values" gives an empty list, not null.
            val array = value.getJSONObject("arrayValue").optJSONArray("values") ?: JSONArray()
            return (0 until array.length()).map { parseValue(array.getJSONObject(it)) }
        }
        if (value.has("mapValue")) {
            // Absent "fields" gives an empty map, not null.
            val fields = value.getJSONObject("mapValue").optJSONObject("fields") ?: JSONObject()
            return fields.keys().asSequence().associateWith { parseValue(fields.getJSONObject(it)) }
        }
        // Any other type key returns null, the same as nullValue.
        return null
    }

    /**
     * Runs readDocument on the IO dispatcher, off the caller's thread.
     */
    suspend fun fetch(path: String): Result<Any?> =
        withContext(Dispatchers.IO) { readDocument(path) }

    /**
     * The profile [id] read through the Firestore REST API, off the caller's thread: a missing
     * document is a success holding null, an HTTP failure throws.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadConfig(id: String): Result<Profile?> = fetch(id) as Result<Profile?>

    /** Reads the profile document [path] by the REST task of SuspendTask (kind 1). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun readDocument(path: String): Result<Any?> =
        (SuspendTask(path, null, 1) as suspend (Any?) -> Any?).invoke(null) as Result<Any?>
}
