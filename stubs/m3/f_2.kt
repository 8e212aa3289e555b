// Short library name m3.f_2: androidx.compose.ui.unit.Dp (Compose ui-unit 1.7.6).
package m3

import androidx.compose.ui.unit.Dp

typealias f_2 = androidx.compose.ui.unit.Dp

/** Dp.equals-impl0 on two unboxed values (NaN equals NaN, as Float.compare has it). */
fun Dp.Companion.b(first: Float, second: Float): Boolean = first.compareTo(second) == 0
