// Short library name v1.c_2: androidx.compose.ui.geometry.Rect (Compose ui-geometry 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package v1

import androidx.compose.ui.geometry.Rect

typealias c_2 = androidx.compose.ui.geometry.Rect

// Rect's fields under their short names: a left, b top, c right, d bottom; d() the top-left offset packed.
val Rect.a: Float get() = left
val Rect.b: Float get() = top
val Rect.c: Float get() = right
val Rect.d: Float get() = bottom
fun Rect.d(): Long = topLeft.packedValue
