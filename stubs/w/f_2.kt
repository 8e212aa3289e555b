// Short library name w.f_2: androidx.compose.foundation.layout.Arrangement.Horizontal (Compose foundation-layout 1.7.6).
package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias f_2 = androidx.compose.foundation.layout.Arrangement.Horizontal

/** spacing, the Dp unboxed. */
fun Arrangement.Horizontal.a(): Float = spacing.value

/** arrange(density, totalSize, sizes, layoutDirection, outPositions). */
fun Arrangement.Horizontal.c(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
    with(this) { density.arrange(totalSize, sizes, layoutDirection, outPositions) }
