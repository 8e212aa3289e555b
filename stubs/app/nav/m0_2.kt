// Short library name app.nav.m0_2: androidx.navigation.NavOptionsBuilder (navigation-common 2.8.5; field b is launchSingleTop).
package app.nav

typealias m0_2 = androidx.navigation.NavOptionsBuilder
