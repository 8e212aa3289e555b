package storage

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.capture.SwitchFunction
import app.core.SwitchLambda
import app.storage.CacheInsertAdapter
import app.storage.DatabaseTransaction
import com.evletia.annuairepro242.data.local.entity.CategoryCacheEntity

/**
 * DatabaseTransaction (the category_cache DAO) as Room 2.7.0 generates it. The statement bodies are
 * the lambdas that R8 inlined at the call sites: SwitchFunction 13 (read), 14 (clear) and 15
 * (oldest cachedAt), SwitchLambda(14) for the insert of a list.
 */
class DatabaseTransaction_Impl(__db: RoomDatabase) : DatabaseTransaction(__db) {
    private val __db: RoomDatabase = __db

    override val adapter: CacheInsertAdapter = CacheInsertAdapter(0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun readCachedCategories(): List<CategoryCacheEntity> =
        performSuspending(__db, true, false, SwitchFunction(13)) as List<CategoryCacheEntity>

    override suspend fun readCacheTimestamp(): Long? =
        performSuspending(__db, true, false, SwitchFunction(15)) as Long?

    override suspend fun clearCategoryCache() {
        performSuspending(__db, false, true, SwitchFunction(14))
    }

    override suspend fun storeCategories(categories: List<CategoryCacheEntity>) {
        performSuspending(__db, false, true, SwitchLambda(14, first = this, second = categories))
    }
}
