// Short library name n2.p0_2: androidx.compose.ui.layout.Measurable (Compose ui 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("p0_2")
package n2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

typealias p0_2 = androidx.compose.ui.layout.Measurable

// Members under their short names; the extensions serve Kotlin call sites, and the same statics
// (n2.p0_2.f(measurable, constraints)) serve Java ones.

/** measure(constraints), with the constraints packed as compiled code passes them. */
fun Measurable.f(constraints: Long): Placeable = measure(Constraints(constraints))
