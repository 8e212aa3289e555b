// Short library name c2.u_2: androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo (Compose ui 1.7.6).
package c2

typealias u_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
