// Short library name u0.b_2: R8-merged statics. Identified: j = androidx.room.util.TableInfo.read(connection, tableName) (Room 2.7.0).
// Icon getters (material-icons-extended 1.7.6): b = Outlined.ElectricalServices, c = Outlined.Image, d = Outlined.LocalHospital, e = Outlined.MoreVert, f = Outlined.Pool, g = Outlined.Settings, h = Outlined.Videocam; each chosen from the context of its uses.
package u0

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.compose.material.icons.outlined.ElectricalServices
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.LocalHospital
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Pool
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Videocam
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    /** TableInfo.read(connection, tableName): the layout of a table as found in the database. */
    @JvmStatic
    fun j(connection: SQLiteConnection, tableName: String): TableInfo = TableInfo.read(connection, tableName)

    /** Icons.Outlined.ElectricalServices, chosen from context: sector "électricité". */
    @JvmStatic fun b(): ImageVector = Icons.Outlined.ElectricalServices

    /** Icons.Outlined.Image, chosen from context: notifications "follow_photo/follow_gallery", "adm_appeal". */
    @JvmStatic fun c(): ImageVector = Icons.Outlined.Image

    /** Icons.Outlined.LocalHospital, chosen from context: sectors "médecin/cabinet", "hôpital/clinique". */
    @JvmStatic fun d(): ImageVector = Icons.Outlined.LocalHospital

    /** Icons.Outlined.MoreVert, chosen from context: icon button "Options". */
    @JvmStatic fun e(): ImageVector = Icons.Outlined.MoreVert

    /** Icons.Outlined.Pool, chosen from context: sector "piscine". */
    @JvmStatic fun f(): ImageVector = Icons.Outlined.Pool

    /** Icons.Outlined.Settings, chosen from context: sector "pièces" (spare parts). */
    @JvmStatic fun g(): ImageVector = Icons.Outlined.Settings

    /** Icons.Outlined.Videocam, chosen from context: sector "audiovisuel/production". */
    @JvmStatic fun h(): ImageVector = Icons.Outlined.Videocam
}
