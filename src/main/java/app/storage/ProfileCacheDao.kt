package app.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import com.evletia.annuairepro242.data.local.entity.ProfileCacheEntity

/**
 * Room DAO of `profile_cache`: profiles stored as JSON by id, with the city they were cached under
 * (AppDatabase.favoriteDao()). Implemented by storage.ProfileCacheDao_Impl.
 */
@Dao
abstract class ProfileCacheDao(val db: RoomDatabase) {
    /** Binds a ProfileCacheEntity to `INSERT OR REPLACE INTO profile_cache`. */
    abstract val insertAdapter: CacheInsertAdapter

    /** The cached profile with this id, or null. */
    @Query("SELECT * FROM profile_cache WHERE profileId = :profileId")
    abstract suspend fun get(profileId: String): ProfileCacheEntity?

    /** The profiles cached under this city, newest first. */
    @Query("SELECT * FROM profile_cache WHERE city = :city ORDER BY cachedAt DESC")
    abstract suspend fun getByCity(city: String): List<ProfileCacheEntity>

    /** Stores the profile, replacing an earlier copy with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(profile: ProfileCacheEntity)
}
