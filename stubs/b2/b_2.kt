// Short library name b2.b_2: androidx.compose.ui.graphics.painter.Painter (Compose ui-graphics 1.7.6).
package b2

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
