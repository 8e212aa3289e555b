// Short library name c2.o_2: androidx.compose.ui.graphics.vector.PathNode.MoveTo (Compose ui 1.7.6).
package c2

typealias o_2 = androidx.compose.ui.graphics.vector.PathNode.MoveTo
