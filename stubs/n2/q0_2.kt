// Short library name n2.q0_2: androidx.compose.ui.layout.MeasurePolicy (Compose ui 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("q0_2")
package n2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

typealias q0_2 = androidx.compose.ui.layout.MeasurePolicy

/** MeasurePolicy.measure(scope, measurables, constraints), the constraints packed. */
fun MeasurePolicy.d(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult =
    with(this) { scope.measure(measurables, Constraints(constraints)) }
