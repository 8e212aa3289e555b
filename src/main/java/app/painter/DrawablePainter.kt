/*
 * Wraps an Android Drawable so it draws onto the canvas taken from a draw scope, and forwards
 * alpha, color filter and layout direction to it. It shares two values with PainterCallback: an
 * invalidation counter and the packed intrinsic size that h returns. onRemembered attaches the
 * callback, shows the drawable and starts it if it is animatable. onForgotten and onAbandoned undo
 * those steps in reverse order.
 */
package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import b2.b_2
import m3.m_2
import p2.h0_2
import v1.e_2
import w1.s_2
import z0.p_2
import z0.v1_2
import kotlin.math.roundToInt
import m3.a
import m3.b
import m3.c
import v1.a
import v1.b
import v1.c
import v1.d

class DrawablePainter(
    val drawable: Drawable,
) : b_2(), v1_2 {

    /**
     * Despite its name this is an invalidation counter. PainterCallback increments it on each
     * invalidateDrawable, and i reads it.
     */
    val alpha = p_2.y(0)
    val size = p_2.y(
        e_2(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                u0.a_2.c(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else {
                // Unspecified size: both dimensions packed as NaN.
                9205357640488583168L
            }
        )
    )
    /**
     * Kept in a field because Drawable holds its callback only through a weak reference, so
     * without this field the callback could be collected.
     */
    val callback = lazy { PainterCallback(this) }

    init {
        // A drawable that reports -1 for either dimension has no intrinsic size, so its bounds are
        // left alone until i sets them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        drawable.callback = callback.value
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onAbandoned() = onForgotten()

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun d(alpha: Float) {
        // Maps 0..1 onto 0..255. For example, 0.5 gives 127.5, which rounds to 128, and 1.2 gives
        // 306, which is clamped to 255.
        val a = (alpha * 255).roundToInt().coerceIn(0, 255)
        drawable.alpha = a
    }

    override fun e(colorFilter: s_2?) {
        drawable.colorFilter = colorFilter?.a
    }

    override fun f(layoutDirection: m_2) {
        val direction = when (layoutDirection.ordinal) {
            0 -> View.LAYOUT_DIRECTION_LTR
            1 -> View.LAYOUT_DIRECTION_RTL
            else -> throw bc.s_2(7)
        }
        drawable.setLayoutDirection(direction)
    }

    override fun h(): Long {
        return size.value.a
    }

    override fun i(drawScope: h0_2) {
        val scope = drawScope.a
        val composeCanvas = scope.b.o()
        alpha.value // Read so that invalidations trigger a re-draw.
        drawable.setBounds(0, 0, e_2.d(scope.d()).roundToInt(), e_2.b(scope.d()).roundToInt())

        // j sits in finally so the l/j pair stays balanced even if draw throws.
        try {
            composeCanvas.l()
            drawable.draw(w1.c_2.a(composeCanvas))
        } finally {
            composeCanvas.j()
        }
    }
}
