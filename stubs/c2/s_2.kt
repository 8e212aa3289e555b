// Short library name c2.s_2: androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo (Compose ui 1.7.6).
package c2

typealias s_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo
