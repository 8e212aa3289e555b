package app.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import com.evletia.annuairepro242.data.local.entity.CategoryCacheEntity

/**
 * Room DAO of `category_cache`: the categories of the directory as last fetched, refreshed after
 * 24 hours by CategoryRepository (AppDatabase.entryDao(); the callers name it DatabaseTransaction).
 * Implemented by storage.DatabaseTransaction_Impl.
 */
@Dao
abstract class DatabaseTransaction(val db: RoomDatabase) {
    /** Binds a CategoryCacheEntity to `INSERT OR REPLACE INTO category_cache`. */
    abstract val adapter: CacheInsertAdapter

    /** Every cached category, in table order. */
    @Query("SELECT * FROM category_cache")
    abstract suspend fun readCachedCategories(): List<CategoryCacheEntity>

    /** The oldest cachedAt of the cache, or null when it is empty. */
    @Query("SELECT MIN(cachedAt) FROM category_cache")
    abstract suspend fun readCacheTimestamp(): Long?

    /** Empties the cache. */
    @Query("DELETE FROM category_cache")
    abstract suspend fun clearCategoryCache()

    /** Stores the categories, replacing those with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun storeCategories(categories: List<CategoryCacheEntity>)
}
