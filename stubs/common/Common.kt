// Stand-in name common.Common, as app.ui2.CardContent calls it: R8-merged statics: androidx.compose.ui.unit.TextUnitKt
// getSp(Int) (as the packed TextUnit Long; Compose ui-unit 1.7.6) and the icon cache of material-icons-extended
// 1.7.6 Outlined.Done (doneIcon, built by the caller on first use).
package common

import androidx.compose.ui.graphics.vector.ImageVector

object Common {
    /** Int.sp, as the packed TextUnit. */
    @JvmStatic
    fun sp(value: Int): Long = kg.u_2.q(value)

    /** Cache of Icons.Outlined.Done. */
    @JvmField var doneIcon: ImageVector? = null
}
