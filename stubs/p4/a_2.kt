// Short library name p4.a_2: androidx.datastore.preferences.core.MutablePreferences (datastore-preferences 1.1.1).
// Its constructor (map, startFrozen) is internal: `p4.a_2(map, startFrozen)` hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package p4

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

typealias a_2 = MutablePreferences

fun a_2(preferencesMap: Map<Preferences.Key<*>, Any>, startFrozen: Boolean): MutablePreferences =
    MutablePreferences(preferencesMap.toMutableMap(), startFrozen)
