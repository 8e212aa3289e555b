// Short library name w1.e0_2: androidx.compose.ui.graphics.LinearGradient (Compose ui-graphics 1.7.6); its constructor (colors, stops, start, end) in unboxed form.
package w1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient

typealias e0_2 = LinearGradient

/** LinearGradient(colors, stops, start, end): colors are boxed Colors, start and end packed Offsets. */
fun e0_2(colors: List<Any>, stops: List<Float>?, start: Long, end: Long): LinearGradient {
    val cs = colors.map { it as Color }
    val s = Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt()))
    val e = Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt()))
    val brush = if (stops == null) Brush.linearGradient(cs, s, e)
    else Brush.linearGradient(*stops.zip(cs).toTypedArray(), start = s, end = e)
    return brush as LinearGradient
}
