// Short library name v1.b_2: androidx.compose.ui.geometry.Offset (Compose ui-geometry 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package v1

import androidx.compose.ui.geometry.Offset

typealias b_2 = androidx.compose.ui.geometry.Offset

/** The packed value (x in the high word, y in the low word). */
val Offset.a: Long get() = packedValue

/** Offset.equals-impl0 on two packed values. */
fun Offset.Companion.c(first: Long, second: Long): Boolean = first == second
