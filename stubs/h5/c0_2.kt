// Short library name h5.c0_2: androidx.navigation.NavOptionsBuilder (navigation 2.8.5).
package h5

typealias c0_2 = androidx.navigation.NavOptionsBuilder
