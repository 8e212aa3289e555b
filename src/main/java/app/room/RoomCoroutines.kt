package app.room

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * Room's suspending database access, in the argument order the callers use: the statement block
 * first, then the read-only and in-transaction flags.
 */
object RoomCoroutines {
    /** Runs [block] on a connection of [db], as the generated DAOs do. */
    @JvmStatic
    suspend fun <R> performSuspending(
        db: RoomDatabase,
        block: (SQLiteConnection) -> R,
        isReadOnly: Boolean,
        inTransaction: Boolean,
    ): R = performSuspending(db, isReadOnly, inTransaction, block)
}
