// Short library name q2.g1_2: androidx.compose.ui.platform.ComposeView (Compose ui 1.7.6).
package q2

typealias g1_2 = androidx.compose.ui.platform.ComposeView
