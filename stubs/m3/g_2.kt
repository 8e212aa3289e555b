// Short library name m3.g_2: androidx.compose.ui.unit.DpOffset (Compose ui-unit 1.7.6), its statics on the packed value.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package m3

import androidx.compose.ui.unit.DpOffset

object g_2 {
    /** DpOffset.toString-impl of a packed value. */
    @JvmStatic
    fun a(offset: Long): String = DpOffset(offset).toString()
}
