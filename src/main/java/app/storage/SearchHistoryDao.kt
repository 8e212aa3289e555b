package app.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import com.evletia.annuairepro242.data.local.entity.SearchHistoryEntity

/**
 * Room DAO of `search_history`: the searches typed by the user, of which the 20 newest are kept
 * (AppDatabase.contactDao(), also reached as historyDao()). Implemented by storage.SearchHistoryDao_Impl.
 */
@Dao
abstract class SearchHistoryDao(val db: RoomDatabase) {
    /** Binds a SearchHistoryEntity to `INSERT OR REPLACE INTO search_history` (id 0 gets a new id). */
    abstract val insertAdapter: CacheInsertAdapter

    /** The 20 newest searches, newest first. */
    @Query("SELECT * FROM search_history ORDER BY timestamp DESC LIMIT 20")
    abstract suspend fun getRecent(): List<SearchHistoryEntity>

    /** Records one search. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entry: SearchHistoryEntity)

    /** Deletes every search but the 20 that getRecent returns. */
    @Query("DELETE FROM search_history WHERE id NOT IN (SELECT id FROM search_history ORDER BY timestamp DESC LIMIT 20)")
    abstract suspend fun trimToRecent()
}
