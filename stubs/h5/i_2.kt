// Short library name h5.i_2: androidx.navigation.NavBackStackEntry (navigation 2.8.5).
package h5

typealias i_2 = androidx.navigation.NavBackStackEntry
