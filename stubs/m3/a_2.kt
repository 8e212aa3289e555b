// Short library name m3.a_2: androidx.compose.ui.unit.Constraints (Compose ui-unit 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("a_2")
package m3

import androidx.compose.ui.unit.Constraints

typealias a_2 = androidx.compose.ui.unit.Constraints

// Constraints in packed form as compiled code passes it: Kotlin call sites reach these through the
// companion (m3.a_2.a(...), constraints.a); Java ones through this file's statics.

/** The packed value. */
val Constraints.a: Long get() = value

/** Constraints.copy(minWidth, maxWidth, minHeight, maxHeight) with default mask, on the packed value. */
fun Constraints.Companion.a(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
    m3.a(constraints, minWidth, maxWidth, minHeight, maxHeight, mask)

/** Constraints.maxHeight of the packed value. */
fun Constraints.Companion.g(constraints: Long): Int = m3.g(constraints)

/** Constraints.maxWidth of the packed value. */
fun Constraints.Companion.h(constraints: Long): Int = m3.h(constraints)

fun a(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
    val c = Constraints(constraints)
    return c.copy(
        if (mask and 1 != 0) c.minWidth else minWidth,
        if (mask and 2 != 0) c.maxWidth else maxWidth,
        if (mask and 4 != 0) c.minHeight else minHeight,
        if (mask and 8 != 0) c.maxHeight else maxHeight,
    ).value
}

/** The packed value of a boxed Constraints (for Java). */
fun unbox(constraints: Any): Long = (constraints as Constraints).value

fun g(constraints: Long): Int = Constraints(constraints).maxHeight

fun h(constraints: Long): Int = Constraints(constraints).maxWidth
