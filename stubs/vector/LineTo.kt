// Stand-in name vector.LineTo: androidx.compose.ui.graphics.vector.PathNode.LineTo (Compose ui 1.7.6).
package vector

typealias LineTo = androidx.compose.ui.graphics.vector.PathNode.LineTo
