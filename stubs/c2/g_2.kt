// Short library name c2.g_2: androidx.compose.ui.graphics.vector.ImageVector (Compose ui 1.7.6).
package c2

typealias g_2 = androidx.compose.ui.graphics.vector.ImageVector
