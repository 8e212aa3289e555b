// Short library name m3.q_2: androidx.compose.ui.unit.Velocity (Compose ui-unit 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package m3

import androidx.compose.ui.unit.Velocity

typealias q_2 = androidx.compose.ui.unit.Velocity

/** Velocity.x of a packed value. */
fun Velocity.Companion.b(velocity: Long): Float = Velocity(velocity).x

/** Velocity.y of a packed value. */
fun Velocity.Companion.c(velocity: Long): Float = Velocity(velocity).y
