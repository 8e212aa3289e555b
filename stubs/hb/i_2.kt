// Short library name hb.i_2: com.google.firebase.heartbeatinfo.HeartBeatInfoStorage, DataStore version (newer firebase-common than the served 21.0.0, whose class differs); a stand-in with the members the code uses, working only on the preferences it is given.
package hb

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

class i_2 {
    /** The user agent whose stored date set holds a date (`.a` is the user agent). */
    class StoredUserAgent(@JvmField val a: String)

    /** getStoredUserAgentString: the user agent whose date set holds [date], or null. */
    fun c(preferences: MutablePreferences, date: String): StoredUserAgent? {
        for ((key, value) in preferences.asMap()) {
            if (value is Set<*> && value.contains(date)) return StoredUserAgent(key.name)
        }
        return null
    }

    /** removeStoredDate: drops [date] from the set of the user agent holding it (the set goes when empty). */
    fun d(preferences: MutablePreferences, date: String) {
        val userAgent = c(preferences, date)?.a ?: return
        val key = stringSetPreferencesKey(userAgent)
        val dates = HashSet(preferences[key] ?: emptySet())
        dates.remove(date)
        if (dates.isEmpty()) preferences.remove(key) else preferences[key] = dates
    }

    companion object {
        /** The heartbeat count key, "fire-count". */
        @JvmField
        val c: Preferences.Key<Long> = longPreferencesKey("fire-count")

        /** The last stored date key, "last-used-date". */
        @JvmField
        val d: Preferences.Key<String> = stringPreferencesKey("last-used-date")
    }
}
