// Short library name u0.m_2: R8-merged statics. Identified: e = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow (Room 2.7.0).
// The other members (material-icons-extended getters) are not written: see the report.
package u0

import androidx.sqlite.SQLiteStatement

object m_2 {
    @JvmStatic
    fun e(statement: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndexOrThrow(statement, name)
}
