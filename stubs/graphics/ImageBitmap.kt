// Stand-in name graphics.ImageBitmap: androidx.compose.ui.graphics.ImageBitmap (Compose ui-graphics 1.7.6).
package graphics

typealias ImageBitmap = androidx.compose.ui.graphics.ImageBitmap
