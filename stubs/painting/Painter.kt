// Stand-in name painting.Painter: androidx.compose.ui.graphics.painter.Painter (Compose ui-graphics 1.7.6).
package painting

typealias Painter = androidx.compose.ui.graphics.painter.Painter
