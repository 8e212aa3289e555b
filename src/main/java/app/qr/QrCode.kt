package app.qr

import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.ByteMatrix
import com.google.zxing.qrcode.encoder.Encoder

/**
 * A QR code symbol: a square grid of dark and light modules, [size] modules wide ([width] and
 * [height] are the same), as ZXing's encoder lays it out (no quiet zone).
 */
class QrCode internal constructor(private val matrix: ByteMatrix) {
    val size: Int get() = matrix.width
    val width: Int get() = size
    val height: Int get() = size

    /** True if the module at column [x], row [y] is dark; false outside the grid. */
    fun get(x: Int, y: Int): Boolean = x in 0 until size && y in 0 until size && matrix.get(x, y).toInt() == 1

    fun isDark(x: Int, y: Int): Boolean = get(x, y)
}

/** Encodes [text] (UTF-8, error correction level M) as a QR code, or null when it is too long. */
fun encodeQr(text: String): QrCode? = runCatching {
    QrCode(Encoder.encode(text, ErrorCorrectionLevel.M, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")).matrix)
}.getOrNull()

/** Same as [encodeQr]. */
fun encodeQrCode(text: String): QrCode? = encodeQr(text)
