// Short library name v1.e_2: androidx.compose.ui.geometry.Size (Compose ui-geometry 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package v1

import androidx.compose.ui.geometry.Size

typealias e_2 = androidx.compose.ui.geometry.Size

/** The packed value (width in the high word, height in the low word). */
val Size.a: Long get() = packedValue

/** Size.minDimension of a packed value. */
fun Size.Companion.c(size: Long): Float = Size(size).minDimension
