// Short library name h5.j_2: androidx.navigation.NavBackStackEntryState (navigation 2.8.5).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package h5

typealias j_2 = androidx.navigation.NavBackStackEntryState
