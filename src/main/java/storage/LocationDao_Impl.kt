package storage

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.capture.SwitchFunction
import app.core.SwitchLambda
import app.engagement.ProfileTransform
import app.storage.CacheInsertAdapter
import app.storage.LastKnownLocationUpdate
import app.storage.LocationDao
import app.storage.ManualLocationUpdate
import com.evletia.annuairepro242.data.local.entity.LocationPrefsEntity

/**
 * LocationDao as Room 2.7.0 generates it. The statement bodies are the lambdas that R8 inlined at the
 * call sites: SwitchFunction(18) reads, SwitchLambda(16) inserts, ProfileTransform kind 2,
 * LastKnownLocationUpdate, ManualLocationUpdate kind 0 and SwitchFunction(17) update row 1.
 */
class LocationDao_Impl(__db: RoomDatabase) : LocationDao(__db) {
    private val __db: RoomDatabase = __db

    override val insertAdapter: CacheInsertAdapter = CacheInsertAdapter(2)

    override suspend fun get(): LocationPrefsEntity? =
        performSuspending(__db, true, false, SwitchFunction(18)) as LocationPrefsEntity?

    override suspend fun insert(prefs: LocationPrefsEntity) {
        performSuspending(__db, false, true, SwitchLambda(16, first = this, second = prefs))
    }

    override suspend fun updateChoice(choice: String) {
        performSuspending(__db, false, true, ProfileTransform(choice, 2))
    }

    override suspend fun updateLastKnownLocation(district: String, city: String, lat: Double, lng: Double) {
        // LastKnownLocationUpdate takes the city before the district.
        performSuspending(__db, false, true, LastKnownLocationUpdate(city, district, lat, lng))
    }

    override suspend fun updateManualLocation(district: String, city: String) {
        performSuspending(__db, false, true, ManualLocationUpdate(0, district, city))
    }

    override suspend fun dismissGeopointSheet() {
        performSuspending(__db, false, true, SwitchFunction(17))
    }
}
