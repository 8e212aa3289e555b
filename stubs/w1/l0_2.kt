// Short library name w1.l0_2: androidx.compose.ui.graphics.Shape (Compose ui-graphics 1.7.6).
package w1

typealias l0_2 = androidx.compose.ui.graphics.Shape
