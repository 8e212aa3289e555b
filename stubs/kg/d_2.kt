// Short library name kg.d_2: R8-merged statics; z is androidx.compose.ui.unit.IntOffsetKt.round (Offset.round(), Compose ui 1.7.6),
// taking and giving the packed values (Offset: x bits high, y bits low; IntOffset: x high, y low).
// Icon getters (material-icons-extended 1.7.6): m = Outlined.Calculate, n = Outlined.CheckCircle, o = Outlined.Construction, p = Outlined.DirectionsCar; each chosen from the context of its uses.
package kg

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round
import androidx.compose.material.icons.outlined.Calculate
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Construction
import androidx.compose.material.icons.outlined.DirectionsCar
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    /** Offset.round(): the packed Offset in, the packed IntOffset out. */
    @JvmStatic fun z(offset: Long): Long {
        val rounded = Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())).round()
        return (rounded.x.toLong() shl 32) or (rounded.y.toLong() and 0xFFFFFFFFL)
    }

    /** Icons.Outlined.Calculate, chosen from context: sector "comptabilité/finance". */
    @JvmStatic fun m(): ImageVector = Icons.Outlined.Calculate

    /** Icons.Outlined.CheckCircle, chosen from context: "Publier", restored moderation, "follow_available", live listing. */
    @JvmStatic fun n(): ImageVector = Icons.Outlined.CheckCircle

    /** Icons.Outlined.Construction, chosen from context: sector "maçonnerie/béton/gros œuvre". */
    @JvmStatic fun o(): ImageVector = Icons.Outlined.Construction

    /** Icons.Outlined.DirectionsCar, chosen from context: sector "vente de véhicules". */
    @JvmStatic fun p(): ImageVector = Icons.Outlined.DirectionsCar
}
