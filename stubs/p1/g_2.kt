// Short library name p1.g_2: androidx.compose.ui.Alignment.Horizontal (Compose ui 1.7.6).
package p1

typealias g_2 = androidx.compose.ui.Alignment.Horizontal
