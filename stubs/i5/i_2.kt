// Short library name i5.i_2: androidx.navigation.compose.ComposeNavigator (navigation-compose 2.8.5).
package i5

typealias i_2 = androidx.navigation.compose.ComposeNavigator
