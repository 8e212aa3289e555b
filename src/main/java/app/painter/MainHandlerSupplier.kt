/*
 * Supplies a new Handler bound to the main looper on every call.
 */
package app.painter

import android.os.Handler
import android.os.Looper

object MainHandlerSupplier : () -> Any {
    override fun invoke(): Any {
        return Handler(Looper.getMainLooper())
    }
}
