// Short library name y1.d_2: androidx.compose.ui.graphics.drawscope.DrawScope (Compose ui-graphics 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package y1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope

// DrawScope members and the statics of its compiled default forms (scope first, then the kept
// arguments, then the default mask; Color, Offset and Size unboxed). Kotlin call sites reach the
// statics through the companion: y1.d_2.J(scope, ...).

/** DrawScope.size, packed. */
fun DrawScope.d(): Long = size.packedValue

private fun DrawScope.offsetSize(topLeft: Offset): Size = Size(size.width - topLeft.x, size.height - topLeft.y)

/** drawCircle(color, radius, center, style = style); mask bits: 2 radius, 4 center, 16 style. */
fun DrawScope.Companion.J(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
    scope.drawCircle(
        Color(color.toULong()),
        if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
        if (mask and 4 != 0) scope.center else Offset(center),
        style = if (mask and 16 != 0 || style == null) Fill else style,
    )
}

/** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style = style); mask bits: 16 topLeft, 32 size, 128 style. */
fun DrawScope.Companion.C(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle?, mask: Int) {
    val origin = if (mask and 16 != 0) Offset.Zero else Offset(topLeft)
    scope.drawArc(
        Color(color.toULong()), startAngle, sweepAngle, false, origin,
        if (mask and 32 != 0) scope.offsetSize(origin) else Size(size),
        style = if (mask and 128 != 0 || style == null) Fill else style,
    )
}

/** drawRect(color, topLeft, size, alpha); mask bits: 2 topLeft, 4 size, 8 alpha. */
fun DrawScope.Companion.C0(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) {
    val origin = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
    scope.drawRect(
        Color(color.toULong()), origin,
        if (mask and 4 != 0) scope.offsetSize(origin) else Size(size),
        if (mask and 8 != 0) 1f else alpha,
    )
}

/** drawRect(brush, topLeft, size, alpha, style); mask bits: 2 topLeft, 4 size, 8 alpha, 16 style. */
fun DrawScope.Companion.h0(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
    val origin = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
    scope.drawRect(
        brush, origin,
        if (mask and 4 != 0) scope.offsetSize(origin) else Size(size),
        if (mask and 8 != 0) 1f else alpha,
        if (mask and 16 != 0 || style == null) Fill else style,
    )
}
