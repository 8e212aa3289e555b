/*
 * Draws layered backdrops on a drawing scope or reads an exposure score, picking the branch by
 * kind and reusing source and tint differently in each one. Kind 0 casts source to a brush, kind 1
 * casts it to a DirectoryViewModel, and kind 2 casts it to a State whose value is read on every
 * call.
 */
package app.ui2

import androidx.compose.runtime.State
import app.profile.DirectoryViewModel
import app.ui.AppColors
import y1.C0
import y1.J
import y1.d
import y1.h0

/**
 * Lambdas à un argument (dessins de halo, lecture du cache) choisies par [kind].
 */
class GlowBackdropFunction(
    val source: Any,
    val tint: Long,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Fixes kind at 2, the only branch that treats source as a State.
     */
    constructor(tint: Long, source: State<*>) : this(source, tint, 2)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val brush = source as w1.e0_2
                val scope = p1 as y1.d_2
                y1.d_2.h0(scope, brush, 0L, 0L, 0.0f, null, 126)
                val glow = w1.r_2.c(0.18f, tint)
                // The high 32 bits of scope.d() are read as a float. For example, if that float is
                // 1000, the radius is 550 and centerX is 1050.
                val radius = Float.fromBits((scope.d() shr 32).toInt()) * 0.55f
                val centerX = Float.fromBits((scope.d() shr 32).toInt()) * 1.05f
                val centerY = -Float.fromBits((scope.d() and 0xffffffffL).toInt()) * 0.1f
                // centerX and centerY are packed back into one Long, with x in the high half and y
                // in the low half.
                y1.d_2.J(
                    scope, glow, radius,
                    (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL), null,
                    120
                )
                val softGlow = w1.r_2.c(0.08f, AppColors.accent)
                val softRadius = Float.fromBits((scope.d() shr 32).toInt()) * 0.3f
                val softX = Float.fromBits((scope.d() shr 32).toInt()) * 0.1f
                val softY = Float.fromBits((scope.d() and 0xffffffffL).toInt()) * 0.85f
                y1.d_2.J(
                    scope, softGlow, softRadius,
                    (softX.toRawBits().toLong() shl 32) or (softY.toRawBits().toLong() and 0xffffffffL), null,
                    120
                )
                return Unit
            }
            1 -> {
                return (source as DirectoryViewModel).exposure.scoreOf("sp:" + (p1 as String), tint)
            }
            else -> {
                val scope = p1 as y1.d_2
                val alpha = o9.b_2.h(((source as State<*>).value as Number).toFloat(), 0.0f, 1.0f)
                y1.d_2.C0(scope, tint, 0L, 0L, alpha, 118)
                return Unit
            }
        }
    }
}
