// Short library name u0.k_2: R8-merged statics. Identified: n = androidx.room.util.DBUtil.performBlocking (Room 2.7.0).
// The other members (material-icons-extended getters, savedstate readers h, i) are not written: see the report.
package u0

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

object k_2 {
    /** performBlocking(db, isReadOnly, inTransaction, block). */
    @JvmStatic
    fun <R> n(db: RoomDatabase, block: (SQLiteConnection) -> R, isReadOnly: Boolean, inTransaction: Boolean): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block)
}
