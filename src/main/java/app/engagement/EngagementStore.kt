package app.engagement

import android.content.Context
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.exp
import kotlin.math.ln
import app.ranking.SearchTextUtils.normalize2 as angleNorm

/**
 * On-device preference model: affinity scores with a 14-day half-life, recent
 * searches, recently viewed profiles, favorites and contact times. Persisted to
 * SharedPreferences JSON. Favorites and recents are exposed as StateFlow.
 */
class EngagementStore(context: Context) {

    val prefs = context.getSharedPreferences("engagement", Context.MODE_PRIVATE)
    private val scores = HashMap<String, Affinity>()
    val recentSearches = ArrayList<Pair<String, Long>>()   // query, at
    private val _favorites = MutableStateFlow<List<ProfileSnapshot>>(emptyList())
    val favorites: StateFlow<List<ProfileSnapshot>> = _favorites.asStateFlow()
    private val _recents = MutableStateFlow<List<ProfileSnapshot>>(emptyList())
    val recents: StateFlow<List<ProfileSnapshot>> = _recents.asStateFlow()
    private val _version = MutableStateFlow(0)   // bumps whenever scores change
    val version: StateFlow<Int> = _version.asStateFlow()
    val recentViews = ArrayList<String>()
    /** Normalized search terms, at most 20. */
    val recentQueries = ArrayList<String>()
    /** Profile id -> time of last contact. */
    private val contactTimes = HashMap<String, Long>()
    /** (profileId, isFavorite) emitted on each favorite toggle. */
    private val events = MutableSharedFlow<Pair<String, Boolean>>(extraBufferCapacity = 32)
    val favoriteEvents: SharedFlow<Pair<String, Boolean>> = events

    init {
        // A parse failure stops loading at that point. Sections read before it keep their values,
        // and later ones stay empty.
        runCatching {
            val root = JSONObject(prefs.getString("aff", "{}") ?: "{}")
            root.keys().forEach { k ->
                val a = root.getJSONArray(k)
                scores[k] = Affinity(a.getDouble(0), a.getLong(1))
            }
            val search = JSONArray(prefs.getString("searches", "[]") ?: "[]")
            for (i in 0 until search.length()) {
                val pair = search.getJSONArray(i)
                recentSearches.add(pair.getString(0) to pair.getLong(1))
            }
            val contact = JSONObject(prefs.getString("contact", "{}") ?: "{}")
            contact.keys().forEach { k -> contactTimes[k] = contact.getLong(k) }
            _favorites.value = loadProfiles("fav")
            _recents.value = loadProfiles("recent")
        }
    }

    val city: String get() = prefs.getString("city", "") ?: ""

    /**
     * Adds [amount] to the decayed score of [key] (capped at 100) and restarts its
     * decay clock. Past 200 keys, the key with the lowest decayed score is dropped.
     */
    fun addScore(key: String, amount: Double) {
        if (key.isBlank()) return
        val now = System.currentTimeMillis()
        synchronized(scores) {
            // The old score is decayed to now before adding, because the new timestamp restarts
            // the clock for the whole value.
            val prev = scores[key]?.let { decayedScore(it, now) } ?: 0.0
            scores[key] = Affinity((prev + amount).coerceAtMost(100.0), now)
            // Each call adds at most one key, so removing one entry keeps the map at 200.
            if (scores.size > 200) {
                scores.entries.minByOrNull { decayedScore(it.value, now) }
                    ?.let { scores.remove(it.key) }
            }
        }
        _version.value = _version.value + 1
    }

    fun scoreOf(key: String, now: Long): Double = synchronized(scores) { scores[key] }?.let { decayedScore(it, now) } ?: 0.0

    /** Adds generic (visit-style) increments from profile fields. */
    fun addProfileScores(p: Profile, amount: Double) {
        (p.categories + listOf(p.secteur)).filter { it.isNotBlank() }.take(3)
            .forEach { addScore(it.angleNorm(), amount) }
        p.tags.take(3).forEach { addScore(it.angleNorm(), amount * 0.5) }
        if (p.district.isNotBlank()) addScore("q:" + p.district.angleNorm(), amount * 0.5)
        if (p.type.isNotBlank()) addScore("type:" + p.type.angleNorm(), amount * 0.3)
    }

    fun recordSearch(name: String) {
        if (name.isBlank()) return
        // Searches weigh 3.0, visits 2.0 and new favorites 4.0.
        addScore(name.angleNorm(), 3.0)   // stronger than a visit
        // Once 20 queries are held, further ones are not added.
        synchronized(recentQueries) { if (recentQueries.size < 20) recentQueries.add(name.angleNorm()) }
        persist()
    }

    fun recordConsult(profile: Profile) {
        addProfileScores(profile, 2.0)

        // Most-recent-first list, deduped by id, capped.
        val rec = _recents.value.filterNot { it.id == profile.id }.toMutableList()
        // The new snapshot goes first, and the list keeps the 20 newest.
        rec.add(0, ProfileScoring.toSummary(profile))
        _recents.value = rec.take(20)
        persist()
    }

    fun isFavorite(id: String): Boolean = _favorites.value.any { it.id == id }

    fun toggleFavorite(p: Profile): Boolean {
        val already = isFavorite(p.id)
        // Only adding a favorite raises scores. Removing one leaves them unchanged.
        if (!already) addProfileScores(p, 4.0)
        _favorites.value = if (already) _favorites.value.filterNot { it.id == p.id } else listOf(ProfileScoring.toSummary(p)) + _favorites.value
        persist()
        // When a collector is 32 events behind, tryEmit returns false and this event is lost.
        events.tryEmit(p.id to !already)
        return !already
    }

    /**
     * Records server inbox items: their ids are kept (the newest 200) under "inbox_seen", so a
     * later fetch can tell new notifications apart. Returns how many ids were not yet recorded.
     */
    fun recordMany(items: List<InboxItem>): Int {
        val stored = JSONArray(prefs.getString("inbox_seen", "[]") ?: "[]")
        val seen = (0 until stored.length()).map { stored.optString(it) }
        val fresh = items.map { it.id }.filter { it !in seen }.distinct()
        prefs.edit().putString("inbox_seen", JSONArray((fresh + seen).take(200)).toString()).apply()
        return fresh.size
    }

    /** True when the profile was contacted within the last 7 days. */
    fun isContacted(id: String, now: Long): Boolean {
        val t = contactTimes[id] ?: 0L
        // 604_800_000 ms is 7 days. An unknown id reads as 0 and is never counted as contacted.
        return t > now - 604_800_000L
    }

    fun persist() {
        val root = JSONObject()
        synchronized(scores) {
            scores.forEach { (k, a) -> root.put(k, JSONArray().put(a.weight).put(a.sequence)) }
        }
        val search = JSONArray()
        synchronized(recentSearches) {
            recentSearches.forEach { (q, at) -> search.put(JSONArray().put(q).put(at)) }
        }
        val contact = JSONObject()
        val cutoff = System.currentTimeMillis() - 604_800_000L   // 7 days
        // Contacts older than 7 days are left out of the stored copy but stay in memory until
        // reload.
        contactTimes.forEach { (id, t) -> if (t > cutoff) contact.put(id, t) }
        // apply() writes asynchronously, so callers do not block on disk.
        prefs.edit()
            .putString("aff", root.toString())
            .putString("searches", search.toString())
            .putString("contact", contact.toString())
            .putString("fav", JSONArray(_favorites.value.map { it.toJson() }).toString())
            .putString("recent", JSONArray(_recents.value.map { it.toJson() }).toString())
            .apply()
    }

    private fun loadProfiles(key: String): List<ProfileSnapshot> {
        val arr = JSONArray(prefs.getString(key, "[]") ?: "[]")
        return (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            ProfileSnapshot(
                o.optString("id"), o.optString("name"), o.optString("type"),
                o.optString("metier"), o.optString("district"), o.optString("city"),
                o.optString("photoUrl"),
                if (o.isNull("lat")) null else o.optDouble("lat"),
                if (o.isNull("lng")) null else o.optDouble("lng"),
                at = o.optLong("at"),
            )
        }
    }

    /**
     * City feed ranked for this user: interest score (learned affinities), then a small daily
     * jitter so that ties rotate from one day to the next. Sponsored profiles keep their rank.
     */
    fun rankCityFeed(feed: List<Profile>): List<Profile> {
        val now = System.currentTimeMillis()
        return feed.sortedByDescending {
            ProfileScoring.interestScore(it, this, now) + ProfileScoring.dailyJitter(it.id, now) * 0.05
        }
    }

    /** The user's n strongest learned terms (categories, tags), `type:` and `q:` keys left out. */
    fun getTrending(n: Int): List<String> {
        val now = System.currentTimeMillis()
        return synchronized(scores) { scores.entries.toList() }
            .map { it.key to decayedScore(it.value, now) }
            .filter { it.second > 0.5 && !it.first.startsWith("type:") && !it.first.startsWith("q:") }
            .sortedByDescending { it.second }.take(n).map { it.first }
    }

    /** Recent searches and learned terms that start with the typed text, at most five. */
    fun getSuggestions(q: String): List<String> {
        val needle = q.angleNorm()
        if (needle.isBlank()) return emptyList()
        val searches = synchronized(recentSearches) { recentSearches.map { it.first } }
        val queries = synchronized(recentQueries) { recentQueries.toList() }
        return (searches.reversed() + queries.reversed() + getTrending(20))
            .filter { it.angleNorm().startsWith(needle) && it.angleNorm() != needle }
            .distinct().take(5)
    }

    companion object {
        /** Stored score decayed with a 14-day half-life since its last update. */
        fun decayedScore(a: Affinity, now: Long): Double =
            exp((now - a.sequence).coerceAtLeast(0L) / 1.2096E9 * -ln(2.0)) * a.weight

        /** Top five learned terms scoring above 0.5, excluding `type:` and `q:` keys. */
        fun EngagementStore.suggestedTerms(): List<String> {
            val now = System.currentTimeMillis()
            // The entries are copied under the lock and scored outside it.
            return synchronized(scores) { scores.entries.toList() }
                .map { it.key to decayedScore(it.value, now) }
                .filter { it.second > 0.5 && !it.first.startsWith("type:") && !it.first.startsWith("q:") }
                .sortedByDescending { it.second }.take(5).map { it.first }
        }

        fun EngagementStore.recentSearchWithinHalfHour(): String? {
            val now = System.currentTimeMillis()
            return synchronized(recentSearches) {
                // Returns the first match in list order, which may not be the latest search.
                recentSearches.find { now - it.second < 30 * 60_000L }
            }?.first
        }
    }

}
