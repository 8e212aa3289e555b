// Short library name h5.t_2: androidx.navigation.NavDestination (navigation 2.8.5).
package h5

typealias t_2 = androidx.navigation.NavDestination
