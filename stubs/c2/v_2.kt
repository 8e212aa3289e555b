// Short library name c2.v_2: androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo (Compose ui 1.7.6).
package c2

typealias v_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
