// Stand-in name vector.RelativeLineTo: androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo (Compose ui 1.7.6).
package vector

typealias RelativeLineTo = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
