// Short library name m3.l_2: androidx.compose.ui.unit.IntSize (Compose ui-unit 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package m3

import androidx.compose.ui.unit.IntSize

typealias l_2 = androidx.compose.ui.unit.IntSize

/** The packed value (width in the high word, height in the low word). */
val IntSize.a: Long get() = packedValue

/** IntSize.equals-impl0 on two packed values. */
fun IntSize.Companion.a(first: Long, second: Long): Boolean = first == second
