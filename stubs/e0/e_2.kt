// Short library name e0.e_2: androidx.compose.foundation.shape.RoundedCornerShapeKt (Compose foundation
// 1.7.6): a = CircleShape, b(size in dp) = RoundedCornerShape(size).
package e0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object e_2 {
    @JvmField
    val a: RoundedCornerShape = CircleShape

    /** The same CircleShape, for call sites that read it as a call. */
    @JvmStatic
    fun a(): RoundedCornerShape = CircleShape

    @JvmStatic
    fun b(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

    /** Kotlin call sites that pass the dp size as an Int. */
    @JvmStatic
    fun b(size: Int): RoundedCornerShape = RoundedCornerShape(Dp(size.toFloat()))
}
