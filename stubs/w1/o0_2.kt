// Short library name w1.o0_2: androidx.compose.ui.graphics.Shadow (Compose ui-graphics 1.7.6).
package w1

typealias o0_2 = androidx.compose.ui.graphics.Shadow
