// Stand-in name vector.MoveTo: androidx.compose.ui.graphics.vector.PathNode.MoveTo (Compose ui 1.7.6).
package vector

typealias MoveTo = androidx.compose.ui.graphics.vector.PathNode.MoveTo
