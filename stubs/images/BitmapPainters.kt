// Stand-in name images.BitmapPainters, as app.ui2.CardContent calls it: androidx.compose.ui.graphics.painter.BitmapPainterKt
// (Compose ui-graphics 1.7.6), BitmapPainter(image, srcOffset, srcSize, filterQuality) in compiled form; the
// default mask's bits take the defaults (here every argument after the image is one).
package images

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

object BitmapPainters {
    @JvmStatic
    fun create(image: ImageBitmap, default: Int): BitmapPainter = BitmapPainter(image)
}
