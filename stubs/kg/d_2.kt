// Short library name kg.d_2: R8-merged statics; z is androidx.compose.ui.unit.IntOffsetKt.round (Offset.round(), Compose ui 1.7.6),
// taking and giving the packed values (Offset: x bits high, y bits low; IntOffset: x high, y low).
package kg

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round

object d_2 {
    /** Offset.round(): the packed Offset in, the packed IntOffset out. */
    @JvmStatic fun z(offset: Long): Long {
        val rounded = Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())).round()
        return (rounded.x.toLong() shl 32) or (rounded.y.toLong() and 0xFFFFFFFFL)
    }
}
