/*
 * Forwards a drawable's callbacks. Each invalidation bumps the owner's counter and recomputes its
 * packed size, while scheduling requests go to the Handler held by MainHandlerHolder.
 */
package app.painter

import android.graphics.drawable.Drawable
import android.os.Handler
import v1.e_2
import v1.c

class PainterCallback(val owner: DrawablePainter) : Drawable.Callback {

    override fun invalidateDrawable(d: Drawable) {
        with(owner) {
            alpha.value = alpha.value + 1
            size.value = e_2(
                if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                    u0.a_2.c(drawable.intrinsicWidth, drawable.intrinsicHeight)
                } else {
                    // Unspecified size: both dimensions packed as NaN.
                    9205357640488583168L
                }
            )
        }
    }

    /**
     * when is an uptime-based time, as Handler.postAtTime expects, and unscheduling removes the
     * same Runnable.
     */
    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        (MainHandlerHolder.handler.value as Handler).postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        (MainHandlerHolder.handler.value as Handler).removeCallbacks(what)
    }
}
