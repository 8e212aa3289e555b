// Short library name p4.d_2: androidx.datastore.preferences.core.Preferences.Key (datastore-preferences 1.1.1).
// Its constructor is internal: `p4.d_2(name)` hands on to it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package p4

import androidx.datastore.preferences.core.Preferences

typealias d_2 = Preferences.Key<Any?>

fun d_2(name: CharSequence): Preferences.Key<Any?> = Preferences.Key(name.toString())
