// Short library name c2.w_2: androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo (Compose ui 1.7.6).
package c2

typealias w_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo
