/*
 * Uploads the searches and category queries buffered in the manager's store, along with the
 * current city and district, at most once per ten-minute window. Each buffer is copied and cleared
 * under its own lock, so entries added later wait for a later upload.
 */
package app.engagement

import org.json.JSONArray
import org.json.JSONObject

class EventsSync {
    suspend fun sync(sync: EngagementSyncManager) {
        val now = System.currentTimeMillis()
        // Send collected events at most once every 10 minutes
        if (now - sync.prefs.getLong("lastEvents", 0L) < 10 * 60 * 1000L) return
        val searches = synchronized(sync.store.recentSearches) { sync.store.recentSearches.toList().also { sync.store.recentSearches.clear() } }
        val queries = synchronized(sync.store.recentQueries) { sync.store.recentQueries.toList().also { sync.store.recentQueries.clear() } }
        // Empty buffers return without touching lastEvents, so the next call checks again.
        if (searches.isEmpty() && queries.isEmpty()) return
        val inbox = sync.inbox
        val place = sync.store.city
        val district = sync.store.prefs.getString("district", "") ?: ""
        if (inbox.isConfigured() && (searches.isNotEmpty() || queries.isNotEmpty())) {
            // Only the first 20 of each list are sent, and only the first part of each search
            // pair.
            inbox.request("POST", "/events", JSONObject().put("city", place).put("district", district).put("searches", JSONArray(searches.take(20).map { it.first })).put("categories", JSONArray(queries.take(20))), true)
        }
        // Advanced even when the inbox is unconfigured, so those drained entries are dropped.
        sync.prefs.edit().putLong("lastEvents", now).apply()
    }
}
