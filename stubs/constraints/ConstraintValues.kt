// Stand-in name constraints.ConstraintValues, as app.ui2.CardContent calls it: androidx.compose.ui.unit.Constraints
// (Compose ui-unit 1.7.6) getters in compiled form.
package constraints

import androidx.compose.ui.unit.Constraints

object ConstraintValues {
    /** Constraints.maxWidth. */
    @JvmStatic
    fun maxWidth(constraints: Constraints): Int = constraints.maxWidth
}
