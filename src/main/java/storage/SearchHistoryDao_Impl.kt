package storage

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.capture.SwitchFunction
import app.core.SwitchLambda
import app.storage.CacheInsertAdapter
import app.storage.SearchHistoryDao
import com.evletia.annuairepro242.data.local.entity.SearchHistoryEntity

/**
 * SearchHistoryDao as Room 2.7.0 generates it. The statement bodies are the lambdas that R8 inlined
 * at the call sites: SwitchFunction(19) reads, SwitchFunction(20) trims, SwitchLambda(18) inserts.
 */
class SearchHistoryDao_Impl(__db: RoomDatabase) : SearchHistoryDao(__db) {
    private val __db: RoomDatabase = __db

    override val insertAdapter: CacheInsertAdapter = CacheInsertAdapter(4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun getRecent(): List<SearchHistoryEntity> =
        performSuspending(__db, true, false, SwitchFunction(19)) as List<SearchHistoryEntity>

    override suspend fun insert(entry: SearchHistoryEntity) {
        performSuspending(__db, false, true, SwitchLambda(18, first = this, second = entry))
    }

    override suspend fun trimToRecent() {
        performSuspending(__db, false, true, SwitchFunction(20))
    }
}
