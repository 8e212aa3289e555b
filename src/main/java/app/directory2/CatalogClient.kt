/*
 * Downloads a city's catalog as JSON over HTTP, turns it into a CityCatalog, and keeps the last
 * accepted body in a file under the app's files directory. fetchCatalog does the blocking request,
 * while fetchSnapshot and sync run it on the IO dispatcher. sync writes the raw body to disk only
 * after parseCity has accepted it, and loadCatalog reads that file back. buildCity walks the root
 * object's profiles, spotlight and trends sections, uses parseStrings, parseTerms and parseOffers
 * for nested arrays, and falls back to defaults for missing fields.
 */
package app.directory2

import android.content.Context

import com.evletia.annuairepro242.data.model.Horaire
import com.evletia.annuairepro242.data.model.OffreEmploi
import com.evletia.annuairepro242.data.model.Profile

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet

import org.json.JSONArray
import org.json.JSONObject

import app.engagement.ProfileStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Appels au catalogue ville :
 * GET <base>/catalog?city=xxx → CityCatalog.
 */
class CatalogClient(val context: Context) {

    /** Corps JSON brut du catalogue, ou null si le statut HTTP n'est pas 2xx. */
    fun fetchCatalog(city: String): String? {
        // The base URL can be overridden with the catalog.service.base system property. Trailing
        // slashes are trimmed so the path below never gets a double slash.
        val base = System.getProperty("catalog.service.base", "https://catalog-service.example").trimEnd('/')
        // The city is URL-encoded as UTF-8, so a name with a space, such as "Saint Louis", is sent
        // as Saint+Louis.
        val url = "$base/catalog?city=${URLEncoder.encode(city, "UTF-8")}"
        val conn = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 10_000
            readTimeout = 20_000
            setRequestProperty("Accept", "application/json")
        }
        return try {
            val code = conn.responseCode
            // A non-2xx status returns null without reading the body, and the finally block still
            // disconnects.
            if (code !in 200..299) return null
            conn.inputStream.bufferedReader().use { it.readText() }
        } finally {
            conn.disconnect()
        }
    }

    /** Catalogue de la ville, téléchargé puis analysé ; vide si le statut ou le JSON est invalide. */
    suspend fun fetchSnapshot(city: String): CityCatalog = withContext(Dispatchers.IO) {
        // A null body or a parse failure both give CityCatalog.EMPTY. An exception thrown by
        // fetchCatalog is not caught here, unlike in sync.
        fetchCatalog(city)?.let { parseCity(it) } ?: CityCatalog.EMPTY
    }

    /** Dernier catalogue synchronisé par [sync], gardé sur le disque. */
    private val cacheFile get() = java.io.File(context.filesDir, "catalog.json")

    /** Catalogue gardé par le dernier [sync] ; vide s'il n'y en a pas ou s'il est illisible. */
    suspend fun loadCatalog(): CityCatalog = withContext(Dispatchers.IO) {
        // A missing file, an unreadable file and an unparseable body all give CityCatalog.EMPTY.
        runCatching { cacheFile.readText() }.getOrNull()?.let { parseCity(it) } ?: CityCatalog.EMPTY
    }

    /**
     * Re-télécharge le catalogue de [city] (par défaut la ville déjà gardée, sinon Brazzaville) et
     * remplace la copie disque ; false si le statut ou le JSON est invalide, la copie restant alors.
     */
    suspend fun sync(city: String? = null): Boolean = withContext(Dispatchers.IO) {
        // With no city given, this reuses the cached catalog's city, and a blank city falls back
        // to the default.
        val target = city ?: loadCatalog().city.ifBlank { "Brazzaville" }
        // A network exception and a non-2xx status both end the sync with false, leaving the
        // cached file untouched.
        val body = runCatching { fetchCatalog(target) }.getOrNull() ?: return@withContext false
        // The parse only validates the body: the raw text is what gets written, not the parsed
        // catalog.
        if (parseCity(body) == null) return@withContext false
        // The result is whether the write succeeded.
        runCatching { cacheFile.writeText(body) }.isSuccess
    }

    /** Parse le payload d'une ville ; null si le JSON est invalide. */
    fun parseCity(json: String): CityCatalog? = runCatching { buildCity(JSONObject(json)) }.getOrNull()

    /**
     * Reads entries of the form {term, count}. Non-object entries are skipped, a missing count
     * becomes 0 and blank terms are dropped, so [{"term":"pharmacie","count":3},{"count":5}] gives
     * the single pair ("pharmacie", 3).
     */
    fun parseTerms(arr: JSONArray?): List<Pair<String, Int>> {
        if (arr == null) return emptyList()
        return (0 until arr.length()).mapNotNull { i ->
            val o = arr.optJSONObject(i) ?: return@mapNotNull null
            o.optString("term") to o.optInt("count")
        }.filter { it.first.isNotBlank() }
    }

    /**
     * getJSONObject throws if a profiles or spotlight entry is not an object, and parseCity turns
     * that exception into null.
     */
    fun buildCity(root: JSONObject): CityCatalog {
        // The time is read once, so every profile's sponsorship is judged against the same
        // instant.
        val now = System.currentTimeMillis()

        val arr = root.optJSONArray("profiles") ?: JSONArray()
        val items = ArrayList<Profile>(arr.length())
        val stats = HashMap<String, ProfileStats>()
        val newIds = HashSet<String>()
        for (i in 0 until arr.length()) {
            val o = arr.getJSONObject(i)
            // A profile without a non-blank id is skipped entirely, so it gets no stats and no
            // isNew entry.
            val id = o.optString("id").takeIf { it.isNotBlank() } ?: continue
            // NaN marks a missing coordinate, and the geopoint is built only when both coordinates
            // are present.
            val lat = o.optDouble("lat", Double.NaN)
            val lng = o.optDouble("lng", Double.NaN)
            // A value of 0 means absent: isSponsored is then false and sponsorExpiresAt is null. A
            // future value makes the profile sponsored until that time passes.
            val sponsorMs = o.optLong("sponsorExpiresAt", 0L)
            val createdMs = o.optLong("createdAt", 0L)

            // coverPos defaults to 50 and is clamped, so a value of 140 becomes 100.
            items += Profile(
                id = id,
                type = o.optString("type"),
                name = o.optString("name"),
                categories = parseStrings(o.optJSONArray("categories")),
                tags = parseStrings(o.optJSONArray("tags")),
                district = o.optString("district"),
                city = o.optString("city"),
                secteur = o.optString("secteur"),
                geopoint = if (lat.isNaN() || lng.isNaN()) null else va.w_2(lat, lng),
                isVerified = o.optBoolean("isVerified"),
                // Premium tant que le sponsoring n'a pas expiré.
                isSponsored = sponsorMs > now,
                sponsorExpiresAt = if (sponsorMs > 0L) o9.p_2(Date(sponsorMs)) else null,
                photoUrl = o.optString("photoUrl"),
                coverUrl = o.optString("coverUrl"),
                coverPos = o.optInt("coverPos", 50).coerceIn(0, 100),
                isAvailableNow = o.optBoolean("isAvailableNow"),
                rating = o.optDouble("rating", 0.0).toFloat(),
                reviewCount = o.optInt("reviewCount", 0),
                horaires = parseStrings(o.optJSONArray("horaires"), true).mapIndexed { idx, line ->
                    val parts = line.split('-')
                    // The day is the entry's index, and the text is split on '-', so "08:00-18:00"
                    // gives open 08:00 and close 18:00. Empty entries are kept (empty = true) so
                    // that later days keep their index, and both bounds of an empty entry are
                    // null.
                    Horaire(
                        day = idx.toString(),
                        open = parts.getOrNull(0)?.takeIf { it.isNotBlank() },
                        close = parts.getOrNull(1)?.takeIf { it.isNotBlank() },
                    )
                },
                createdAt = if (createdMs > 0L) o9.p_2(Date(createdMs)) else null,
                isRecruiting = o.optBoolean("isRecruiting"),
                offres = parseOffers(o.optJSONArray("jobs")),
                pharmacyHours = o.optString("pharmacyHours"),
                contactFlags = o.optString("ct"),
                shortDescription = o.optString("ds"),
            )
            // Qualité/activité par profil.
            stats[id] = ProfileStats(
                quality = o.optDouble("quality", -1.0),
                activity = o.optDouble("activity", 1.0),
            )
            // With duplicate ids, both profiles stay in items but the later entry overwrites the
            // stats.
            if (o.optBoolean("isNew")) newIds += id
        }

        val spotlightWindows = ArrayList<SpotlightWindow>()
        val spotlightFallback = ArrayList<String>()
        // Windows from every slot are flattened into one list, and only the first slot's fallback
        // is read.
        root.optJSONArray("spotlight")?.let { arr ->
            for (i in 0 until arr.length()) {
                val slot = arr.getJSONObject(i)
                slot.optJSONArray("windows")?.let { w ->
                    for (j in 0 until w.length()) {
                        val win = w.getJSONObject(j)
                        spotlightWindows += SpotlightWindow(
                            id = win.optString("id"),
                            from = win.optLong("from"),
                            to = win.optLong("to"),
                            start = win.optString("start"),
                            end = win.optString("end"),
                        )
                    }
                }
                if (i == 0) spotlightFallback.addAll(parseStrings(slot.optJSONArray("fallback")))
            }
        }

        // A missing trends object gives an empty trending list and no district entries, and each
        // district key maps to its own term list.
        val trends = root.optJSONObject("trends")
        val trending = parseTerms(trends?.optJSONArray("searches"))
        val trendsByDistrict = HashMap<String, List<Pair<String, Int>>>()
        trends?.optJSONObject("districts")?.let { districts ->
            districts.keys().forEach { ds -> trendsByDistrict[ds] = parseTerms(districts.optJSONArray(ds)) }
        }

        return CityCatalog(
            city = root.optString("city"),
            builtAt = root.optLong("builtAt"),
            profiles = items,
            signals = stats,
            isNew = newIds,
            spotlight = spotlightWindows,
            spotlightFallback = spotlightFallback,
            trendingSearches = trending,
            districtTrends = trendsByDistrict,
        )
    }

    /** Chaînes du tableau ; les vides ne sont conservées que si [empty] est vrai. */
    fun parseStrings(arr: JSONArray?, empty: Boolean = false): List<String> {
        if (arr == null) return emptyList()
        return (0 until arr.length()).map { arr.optString(it) }
            .filter { empty || it.isNotBlank() }
    }

    /**
     * "ty" defaults to "emploi". An exp of 0 or below means no expiry. Offers with a blank title
     * "t" are dropped after they are built.
     */
    private fun parseOffers(arr: JSONArray?): List<OffreEmploi> {
        if (arr == null) return emptyList()
        return (0 until arr.length()).mapNotNull { i ->
            val item = arr.optJSONObject(i) ?: return@mapNotNull null
            val isEmploi = item.optString("ty", "emploi")
            val exp = item.optLong("exp", 0L).takeIf { it > 0L }
            OffreEmploi(
                id = item.optString("id"),
                type = isEmploi,
                titre = item.optString("t"),
                expiresAt = if (exp == null) null else o9.p_2(Date(exp)),
            )
        }.filter { it.titre.isNotBlank() }
    }
}
