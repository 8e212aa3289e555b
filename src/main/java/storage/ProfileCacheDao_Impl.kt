package storage

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.core.SwitchLambda
import app.engagement.ProfileTransform
import app.storage.CacheInsertAdapter
import app.storage.ProfileCacheDao
import com.evletia.annuairepro242.data.local.entity.ProfileCacheEntity

/**
 * ProfileCacheDao as Room 2.7.0 generates it. The statement bodies are the lambdas that R8 inlined at
 * the call sites: ProfileTransform kinds 3 (by id) and 4 (by city), SwitchLambda(17) for the insert.
 */
class ProfileCacheDao_Impl(__db: RoomDatabase) : ProfileCacheDao(__db) {
    private val __db: RoomDatabase = __db

    override val insertAdapter: CacheInsertAdapter = CacheInsertAdapter(3)

    override suspend fun get(profileId: String): ProfileCacheEntity? =
        performSuspending(__db, true, false, ProfileTransform(profileId, 3)) as ProfileCacheEntity?

    @Suppress("UNCHECKED_CAST")
    override suspend fun getByCity(city: String): List<ProfileCacheEntity> =
        performSuspending(__db, true, false, ProfileTransform(city, 4)) as List<ProfileCacheEntity>

    override suspend fun insert(profile: ProfileCacheEntity) {
        performSuspending(__db, false, true, SwitchLambda(17, first = this, second = profile))
    }
}
