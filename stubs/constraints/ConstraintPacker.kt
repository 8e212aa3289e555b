// Stand-in name constraints.ConstraintPacker, as app.util2.AppUtils calls it: androidx.compose.ui.unit.Constraints packing in
// compiled form (Constraints(minWidth, maxWidth, minHeight, maxHeight).value, and the invalid-size failure) (Compose ui-unit 1.7.6).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package constraints

import androidx.compose.ui.unit.Constraints

object ConstraintPacker {
    @JvmStatic
    fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value

    @JvmStatic
    fun reportInvalidSize(size: Int): Nothing =
        throw IllegalArgumentException("Can't represent a size of $size in Constraints")
}
