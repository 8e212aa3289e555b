package app.data

import app.io.ByteSink
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Output stream that either forwards to a [FileOutputStream] without closing it,
 * or writes into a [ByteSink].
 */
class OutputStreamWrapper private constructor(
    private val n: Int,
    private val s: Any,
) : OutputStream() {

    constructor(t: FileOutputStream) : this(0, t)

    constructor(t: ByteSink) : this(1, t)

    /**
     * For the sink, the inherited write passes the whole array to the three-argument write, so
     * every path ends in ByteSink.g.
     */
    override fun write(b: ByteArray) = when (n) {
        0 -> (s as FileOutputStream).write(b)
        else -> super.write(b)
    }

    /**
     * Only the low 8 bits of the int are written.
     */
    override fun write(b: Int) = when (n) {
        0 -> (s as FileOutputStream).write(b)
        else -> write(byteArrayOf(b.toByte()), 0, 1)
    }

    override fun write(b: ByteArray, off: Int, len: Int) = when (n) {
        0 -> (s as FileOutputStream).write(b, off, len)
        else -> (s as ByteSink).g(b, off, len)
    }

    private fun noOp() = Unit

    /**
     * Closing the file stream stays with whoever opened it.
     */
    override fun close() = when (n) {
        // The file stream is left open.
        0 -> noOp()
        else -> super.close()
    }

    override fun flush() = when (n) {
        0 -> (s as FileOutputStream).flush()
        else -> super.flush()
    }
}
