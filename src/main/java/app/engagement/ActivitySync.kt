/*
 * Runs one pass of engagement syncing against a shared EngagementSyncManager: an hourly activity
 * ping, then the engagement and unread-count refresh, then a daily follow re-sync. Timestamps in
 * the manager's prefs gate the ping and the follow steps, and each is advanced only when its
 * remote call succeeds, so a failed step is retried on the next pass.
 */
package app.engagement

import com.google.firebase.auth.FirebaseAuth
import org.json.JSONObject

class ActivitySync {
    suspend fun sync(sync: EngagementSyncManager) {
        val inbox = sync.inbox
        val prefs = sync.prefs
        val now = System.currentTimeMillis()
        val user = FirebaseAuth.getInstance().getCurrentUser()
        // Ping activity at most once an hour for signed-in, non-anonymous users
        if (user != null && !user.isAnonymous && now - prefs.getLong("lastPing", 0L) > 60 * 60 * 1000L) {
            // An unconfigured inbox yields null, which leaves lastPing unchanged.
            val stats = if (inbox.isConfigured()) inbox.request("POST", "/activity", JSONObject(), false) else null
            if (stats != null) {
                sync.activity.value = stats
                prefs.edit().putLong("lastPing", now).putString("activity", stats.toString()).apply()
            }
        }
        // Runs on every pass, signed in or not.
        sync.syncEngagement(false)
        inbox.getUnreadCount()
        if (user != null && !user.isAnonymous) {
            val uid = user.uid
            // Re-sync follows daily, or right away when the signed-in user changed
            if (now - prefs.getLong("followSync", 0L) > 24 * 60 * 60 * 1000L || uid != prefs.getString("followUid", "")) {
                val ids = sync.store.favorites.value.map { it.id }
                // With a fresh install, followSync is 0, so the first signed-in pass always syncs.
                if (inbox.syncFollows(ids)) prefs.edit().putLong("followSync", now).putString("followUid", uid).apply()
            }
        }
    }
}
