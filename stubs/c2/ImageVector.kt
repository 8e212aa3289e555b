// Short library name c2.ImageVector: androidx.compose.ui.graphics.vector.ImageVector (Compose ui 1.7.6).
package c2

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
