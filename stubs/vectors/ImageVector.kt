// Stand-in name vectors.ImageVector, as app.util2.AppUtils calls it: androidx.compose.ui.graphics.vector.ImageVector (Compose ui 1.7.6).
package vectors

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
