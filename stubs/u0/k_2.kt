// Short library name u0.k_2: R8-merged statics. Identified: n = androidx.room.util.DBUtil.performBlocking (Room 2.7.0).
// Icon getters (material-icons-extended 1.7.6): b = AutoMirrored.Outlined.FactCheck, c = Outlined.Hotel, e = Outlined.LocalDrink, f = Outlined.PhotoCamera, g = Outlined.Refresh, j = Outlined.SelfImprovement, k = Outlined.Star, l = Outlined.Wifi; each chosen from the context of its uses.
// The other members (savedstate readers h, i) are not written: see the report.
package u0

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.compose.material.icons.automirrored.outlined.FactCheck
import androidx.compose.material.icons.outlined.Hotel
import androidx.compose.material.icons.outlined.LocalDrink
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.SelfImprovement
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.Wifi
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

object k_2 {
    /** The cache field of the inlined Icons.Outlined.UnfoldMore getter (built by the caller on first use). */
    @JvmField
    var k: ImageVector? = null

    /** performBlocking(db, isReadOnly, inTransaction, block). */
    @JvmStatic
    fun <R> n(db: RoomDatabase, block: (SQLiteConnection) -> R, isReadOnly: Boolean, inTransaction: Boolean): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block)

    /** Icons.AutoMirrored.Outlined.FactCheck, chosen from context: sectors "contrôle technique", "expertise immo" (AutoMirrored, the non-deprecated form). */
    @JvmStatic fun b(): ImageVector = Icons.AutoMirrored.Outlined.FactCheck

    /** Icons.Outlined.Hotel, chosen from context: sectors "meublé/résidence", "hôtel/hébergement". */
    @JvmStatic fun c(): ImageVector = Icons.Outlined.Hotel

    /** Icons.Outlined.LocalDrink, chosen from context: sector "boisson". */
    @JvmStatic fun e(): ImageVector = Icons.Outlined.LocalDrink

    /** Icons.Outlined.PhotoCamera, chosen from context: photo notifications. */
    @JvmStatic fun f(): ImageVector = Icons.Outlined.PhotoCamera

    /** Icons.Outlined.Refresh, chosen from context: "Actualiser", "Réessayer". */
    @JvmStatic fun g(): ImageVector = Icons.Outlined.Refresh

    /** Icons.Outlined.SelfImprovement, chosen from context: sectors "kiné/rééducation", "massage". */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.SelfImprovement

    /** Icons.Outlined.Star, chosen from context: filled rating star, notification "spotlight". */
    @JvmStatic fun k(): ImageVector = Icons.Outlined.Star

    /** Icons.Outlined.Wifi, chosen from context: sector "télécom/internet". */
    @JvmStatic fun l(): ImageVector = Icons.Outlined.Wifi
}
