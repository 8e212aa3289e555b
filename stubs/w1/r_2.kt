// Short library name w1.r_2: androidx.compose.ui.graphics.Color (Compose ui-graphics 1.7.6): companion colors and copy(alpha) in unboxed form, boxing by call.
package w1

import androidx.compose.ui.graphics.Color

object r_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()
    @JvmField val f: Long = Color.Transparent.value.toLong()

    /** Color.copy(alpha = alpha) of an unboxed color. */
    @JvmStatic fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** The boxed Color of an unboxed one. */
    @JvmStatic operator fun invoke(color: Long): Color = Color(color.toULong())

    /** The same boxed Color, under the name that Java callers see. */
    @JvmStatic @JvmName("invoke") fun boxed(color: Long): Color? = Color(color.toULong())
}
