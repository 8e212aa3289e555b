package app.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import com.evletia.annuairepro242.data.local.entity.DeviceEntity

/**
 * Room DAO of the `device` table: one row, id 1, holding this install's UUID
 * (AppDatabase.categoryDao(), also reached as deviceDao()). Implemented by storage.DeviceDao_Impl.
 */
@Dao
abstract class DeviceDao(val database: RoomDatabase) {
    /** Binds a DeviceEntity to `INSERT OR IGNORE INTO device`. */
    abstract val insertAdapter: CacheInsertAdapter

    /** The device row, or null before the first start has written it. */
    @Query("SELECT * FROM device WHERE id = 1")
    abstract suspend fun get(): DeviceEntity?

    /** Writes the row; an existing row is kept, so the first UUID stays. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(device: DeviceEntity)
}
