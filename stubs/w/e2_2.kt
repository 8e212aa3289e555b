// Short library name w.e2_2: androidx.compose.foundation.layout.SizeKt (size modifiers; Compose foundation-layout 1.7.6).
package w

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Each Int overload here widens its value to Float dp, so m(modifier, 24) gives size(24.dp); the
 * library's compiled methods take only the Float.
 */
object e2_2 {
    /** SizeKt.FillWholeMaxSize, what Modifier.fillMaxSize() gives. */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** defaultMinSize(minWidth, minHeight). */
    @JvmStatic
    fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))

    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(height). */
    @JvmStatic
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic
    fun f(modifier: Modifier, height: Int): Modifier = f(modifier, height.toFloat())

    /** heightIn$default(min, max, mask). */
    @JvmStatic
    fun g(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.heightIn(
        if (mask and 1 != 0) Dp.Unspecified else Dp(min),
        if (mask and 2 != 0) Dp.Unspecified else Dp(max),
    )

    /** sizeIn$default(minWidth, minHeight, maxWidth, maxHeight, mask). */
    @JvmStatic
    fun k(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
        modifier.sizeIn(
            if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth),
            if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight),
            if (mask and 4 != 0) Dp.Unspecified else Dp(maxWidth),
            if (mask and 8 != 0) Dp.Unspecified else Dp(maxHeight),
        )

    /** size(size). */
    @JvmStatic
    fun m(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun m(modifier: Modifier, size: Int): Modifier = m(modifier, size.toFloat())

    /** width(width). */
    @JvmStatic
    fun q(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    @JvmStatic
    fun q(modifier: Modifier, width: Int): Modifier = q(modifier, width.toFloat())

    /** widthIn$default(min, max, mask). */
    @JvmStatic
    fun r(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.widthIn(
        if (mask and 1 != 0) Dp.Unspecified else Dp(min),
        if (mask and 2 != 0) Dp.Unspecified else Dp(max),
    )
}
