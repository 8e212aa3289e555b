// Stand-in name hb.PreferenceKeys, as OfferDrawLambda calls it: the global heartbeat key of firebase-common's DataStore HeartBeatInfoStorage ("fire-global", a Long: the last global heartbeat time); newer firebase-common than the served 21.0.0.
package hb

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

object PreferenceKeys {
    /** "fire-global": time of the last global heartbeat, in milliseconds. */
    @JvmField
    val storedLongKey: Preferences.Key<Long> = longPreferencesKey("fire-global")
}
