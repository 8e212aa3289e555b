// Short library name df.o_2: R8-merged statics. Identified: m = kotlin.enums.EnumEntriesKt.enumEntries (Kotlin stdlib 2.2.21); n = androidx.sqlite.SQLite.execSQL (sqlite 2.5, with Room 2.7.0); b = androidx.compose.ui.unit.IntRectKt.IntRect(offset, size) (Compose ui-unit 1.7.6); s = the parent step of the view-tree owner lookup (View.getParent, activity 1.9.3); h = the cache field of an inlined material-icons getter (Compose).
// Icon getters (material-icons-extended 1.7.6): o = Outlined.AcUnit, p = Outlined.AdminPanelSettings, q = Outlined.Check; each chosen from the context of its uses.
// The other members (composable a) are not written: see the report.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package df

import android.view.View
import android.view.ViewParent
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.enums.EnumEntries
import kotlin.enums.enumEntries
import androidx.compose.material.icons.outlined.AcUnit
import androidx.compose.material.icons.outlined.AdminPanelSettings
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.Icons

object o_2 {
    /** The cached icon of an inlined material-icons getter, built on first use. */
    @JvmField
    var h: ImageVector? = null

    /** enumEntries(entries): the EnumEntries list over an enum's values() array. */
    @JvmStatic
    fun <E : Enum<E>> m(entries: Array<E>): EnumEntries<E> = enumEntries(entries)

    /** connection.execSQL(sql). */
    @JvmStatic
    fun n(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

    /** IntRect(offset, size). */
    @JvmStatic
    fun b(offset: IntOffset, size: IntSize): IntRect = IntRect(offset, size)

    /** The next view up the tree: view.parent. */
    @JvmStatic
    fun s(view: View): ViewParent? = view.parent

    /** Icons.Outlined.AcUnit, chosen from context: sector "climatisation/froid". */
    @JvmStatic fun o(): ImageVector = Icons.Outlined.AcUnit

    /** Icons.Outlined.AdminPanelSettings, chosen from context: notification "adm_request". */
    @JvmStatic fun p(): ImageVector = Icons.Outlined.AdminPanelSettings

    /** Icons.Outlined.Check, chosen from context: "Choisi". */
    @JvmStatic fun q(): ImageVector = Icons.Outlined.Check
}
