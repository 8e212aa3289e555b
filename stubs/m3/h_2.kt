// Short library name m3.h_2: androidx.compose.ui.unit.DpSize (Compose ui-unit 1.7.6), its statics on the packed value.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package m3

import androidx.compose.ui.unit.DpSize

object h_2 {
    /** DpSize.height of a packed value, the Dp unboxed. */
    @JvmStatic
    fun a(size: Long): Float = DpSize(size).height.value

    /** DpSize.width of a packed value, the Dp unboxed. */
    @JvmStatic
    fun b(size: Long): Float = DpSize(size).width.value
}
