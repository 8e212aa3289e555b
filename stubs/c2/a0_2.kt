// Short library name c2.a0_2: androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo (Compose ui 1.7.6).
package c2

typealias a0_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
