// Short library name w1.k0_2: androidx.compose.ui.graphics.RadialGradient (Compose ui-graphics 1.7.6); its constructor (colors, center, radius) in unboxed form.
package w1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradient

typealias k0_2 = RadialGradient

/** RadialGradient(colors, center, radius): colors are boxed Colors, center a packed Offset. */
fun k0_2(colors: List<Any>, center: Long, radius: Float): RadialGradient =
    Brush.radialGradient(colors.map { it as Color },
        Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt())), radius) as RadialGradient
