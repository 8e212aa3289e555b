// Short library name c2.n_2: androidx.compose.ui.graphics.vector.PathNode.LineTo (Compose ui 1.7.6).
package c2

typealias n_2 = androidx.compose.ui.graphics.vector.PathNode.LineTo
