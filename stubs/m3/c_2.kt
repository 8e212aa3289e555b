// Short library name m3.c_2: androidx.compose.ui.unit.Density (Compose ui-unit 1.7.6).
@file:JvmName("c_2")
package m3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

typealias c_2 = androidx.compose.ui.unit.Density

/** roundToPx(Dp), the Dp unboxed. */
fun Density.M(dp: Float): Int = Dp(dp).roundToPx()

/** toPx(Dp), the Dp unboxed. */
fun Density.s(dp: Float): Float = Dp(dp).toPx()

/** toDp(Int), the Dp returned unboxed. */
fun Density.x0(px: Int): Float = px.toDp().value
