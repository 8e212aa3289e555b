/*
 * Keeps a per-profile exposure score that halves every three days, held in memory and saved as
 * JSON in SharedPreferences. Each recordExposure adds 1 to the decayed score, and every 15th call
 * runs prune, which rebuilds and saves the map. init restores the last saved state. Exposures
 * recorded since the last prune exist only in memory.
 */
package app.engagement

import android.content.Context
import android.content.SharedPreferences
import kotlin.math.exp
import kotlin.math.ln

class ExposureTracker(context: PlatformContext) {

    /** id -> score décru (persisté en JSON {id: [score, ts]}) */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("exposure", Context.MODE_PRIVATE)
    val scores = HashMap<String, Pair<Double, Long>>()
    private var eventCount = 0

    init {
        try {
            val j = org.json.JSONObject(prefs.getString("c", "{}") ?: "{}")
            val keys = j.keys()
            while (keys.hasNext()) {
                val id = keys.next()
                val arr = j.optJSONArray(id) ?: continue
                scores[id] = arr.getDouble(0) to arr.getLong(1)
            }
        } catch (_: Throwable) {
            // Données illisibles : on repart d'un état vide.
        }
    }

    @Synchronized
    fun recordExposure(profileId: String) {
        val now = System.currentTimeMillis()
        // Example: a score of 2.0 stamped three days ago decays to 1.0, and the new exposure
        // brings it to 2.0 stamped now.
        val cur = scoreOf(profileId, now) + 1.0
        scores[profileId] = cur to now
        eventCount++
        if (eventCount >= 15) prune(now)
    }

    @Synchronized
    fun scoreOf(id: String, now: Long): Double = scores[id]?.let { decayedScore(it, now) } ?: 0.0

    @Synchronized
    fun prune(now: Long) {
        eventCount = 0
        // A single exposure of 1.0 drops below 0.05 after about 13 days, which is about 4.3
        // half-lives. Only the 2000 highest scores are kept.
        val live = scores.mapValues { decayedScore(it.value, now) }
            .filter { it.value > 0.05 }
            .entries.sortedByDescending { it.value }.take(2000)
        scores.clear()
        val j = org.json.JSONObject()
        for (e in live) {
            // Entries are rebased to now with their decayed value, so later decay starts from the
            // pruned score.
            scores[e.key] = e.value to now
            j.put(e.key, org.json.JSONArray().put(e.value).put(now))
        }
        prefs.edit().putString("c", j.toString()).apply()
    }

    companion object {
        private val LN2 = ln(2.0)

        /** Décroissance exponentielle du score, demi-vie de 3 jours (2.592E8 ms). */
        fun decayedScore(entry: Pair<Double, Long>, now: Long): Double =
            exp(-LN2 * (now - entry.second) / 2.592E8) * entry.first
    }

}
