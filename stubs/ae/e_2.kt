// Short library name ae.e_2: androidx.compose.ui.graphics.vector.PathBuilder (Compose ui-graphics 1.7.6).
package ae

typealias e_2 = androidx.compose.ui.graphics.vector.PathBuilder
