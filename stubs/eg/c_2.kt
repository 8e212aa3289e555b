// Short library name eg.c_2: statics of okio.internal.-Path (okio 3.9.0): a = SLASH, d = Buffer.toPath(normalize).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package eg

import okio.Buffer
import okio.ByteString
import okio.Path
import okio.internal.toPath

object c_2 {
    /** The "/" separator, the first static of okio.internal.-Path (read only to initialise the class). */
    @JvmField
    val a: ByteString = ByteString.of('/'.code.toByte())

    /** buffer.toPath(normalize): the path written in buffer. */
    @JvmStatic
    fun d(buffer: Buffer, normalize: Boolean): Path = buffer.toPath(normalize)
}
