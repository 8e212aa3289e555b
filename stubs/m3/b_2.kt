@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Short library name m3.b_2: androidx.compose.ui.unit.ConstraintsKt statics, on packed Constraints as compiled code passes them (Compose ui-unit 1.7.6).
package m3

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

object b_2 {
    /** Constraints.offset(horizontal, vertical) on the packed value; arguments in the order the call site passes them. */
    @JvmStatic
    fun i(horizontal: Int, vertical: Int, constraints: Long): Long = Constraints(constraints).offset(horizontal, vertical).value
}
