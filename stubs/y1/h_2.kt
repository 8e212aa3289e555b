// Short library name y1.h_2: androidx.compose.ui.graphics.drawscope.Stroke (Compose ui-graphics 1.7.6).
package y1

typealias h_2 = androidx.compose.ui.graphics.drawscope.Stroke
