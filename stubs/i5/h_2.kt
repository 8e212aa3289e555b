// Short library name i5.h_2: androidx.navigation.compose.ComposeNavigator.Destination (navigation-compose 2.8.5).
package i5

typealias h_2 = androidx.navigation.compose.ComposeNavigator.Destination
