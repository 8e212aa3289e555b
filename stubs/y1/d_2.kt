// Short library name y1.d_2: androidx.compose.ui.graphics.drawscope.DrawScope (Compose ui-graphics 1.7.6).
package y1

typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope
