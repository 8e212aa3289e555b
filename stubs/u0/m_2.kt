// Short library name u0.m_2: R8-merged statics. Identified: e = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow (Room 2.7.0).
// Icon getters (material-icons-extended 1.7.6): f = Outlined.Fastfood, g = Outlined.HourglassTop, h = Outlined.LocalGasStation, i = Outlined.MedicalServices, j = Outlined.Palette, k = Outlined.Place, l = Outlined.Restaurant, m = AutoMirrored.Outlined.Send, o = Outlined.Verified, p = Outlined.Work; each chosen from the context of its uses.
package u0

import androidx.sqlite.SQLiteStatement
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.Fastfood
import androidx.compose.material.icons.outlined.HourglassTop
import androidx.compose.material.icons.outlined.LocalGasStation
import androidx.compose.material.icons.outlined.MedicalServices
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Restaurant
import androidx.compose.material.icons.outlined.Verified
import androidx.compose.material.icons.outlined.Work
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

object m_2 {
    @JvmStatic
    fun e(statement: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndexOrThrow(statement, name)

    /** Icons.Outlined.Fastfood, chosen from context: sector "fast-food/snack". */
    @JvmStatic fun f(): ImageVector = Icons.Outlined.Fastfood

    /** Icons.Outlined.HourglassTop, chosen from context: moderation "contested" (waiting for review). */
    @JvmStatic fun g(): ImageVector = Icons.Outlined.HourglassTop

    /** Icons.Outlined.LocalGasStation, chosen from context: sector "pétrole/gaz". */
    @JvmStatic fun h(): ImageVector = Icons.Outlined.LocalGasStation

    /** Icons.Outlined.MedicalServices, chosen from context: sectors "pharmacie", "dentiste". */
    @JvmStatic fun i(): ImageVector = Icons.Outlined.MedicalServices

    /** Icons.Outlined.Palette, chosen from context: sector "art/artisanat". */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.Palette

    /** Icons.Outlined.Place, chosen from context: "Ma position", "Lieu", location notifications. */
    @JvmStatic fun k(): ImageVector = Icons.Outlined.Place

    /** Icons.Outlined.Restaurant, chosen from context: sector "restaurant/maquis". */
    @JvmStatic fun l(): ImageVector = Icons.Outlined.Restaurant

    /** Icons.AutoMirrored.Outlined.Send, chosen from context: "Envoyée", "Candidature", "Comment vous joindre" (AutoMirrored, the non-deprecated form). */
    @JvmStatic fun m(): ImageVector = Icons.AutoMirrored.Outlined.Send

    /** Icons.Outlined.Verified, chosen from context: "Vérifié", "Obtenir le badge vérifié". */
    @JvmStatic fun o(): ImageVector = Icons.Outlined.Verified

    /** Icons.Outlined.Work, chosen from context: jobs ("Le poste", "Votre besoin", sector "rh/emploi"). */
    @JvmStatic fun p(): ImageVector = Icons.Outlined.Work
}
