// Short library name h5.l_2: androidx.navigation.NavigatorState (navigation 2.8.5).
package h5

typealias l_2 = androidx.navigation.NavigatorState
