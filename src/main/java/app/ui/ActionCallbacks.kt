/*
 * Adapts a stored no-argument callback into a one-argument function, where kind picks how it runs.
 * Only kind 8 and unlisted kinds return the callback's own result; every other kind returns Unit.
 */
package app.ui

import android.graphics.Bitmap
import java.io.OutputStream

// Callbacks chosen by kind; kind 1 writes the supplied bitmap as PNG and recycles it afterwards.
class ActionCallbacks(
    val kind: Int,
    val callback: (() -> Unit)?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // A null callback is skipped here, while kinds 2 to 7, 9 and 10 throw on null.
            0 -> callback?.invoke()
            1 -> {
                val outputStream = p1 as OutputStream
                val bitmap = (callback as () -> Bitmap)()
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                } finally {
                    bitmap.recycle()
                }
            }
            2, 3, 4, 5, 6, 7 -> callback!!.invoke()
            8 -> return (callback as () -> Any?)()
            9 -> callback!!.invoke()
            10 -> callback!!.invoke()
            else -> return (callback as () -> Float)()
        }
        return Unit
    }
}
