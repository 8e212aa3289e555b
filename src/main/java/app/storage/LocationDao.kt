package app.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import com.evletia.annuairepro242.data.local.entity.LocationPrefsEntity

/**
 * Room DAO of `location_prefs`: one row, id 1, with the location choice (GPS, manual...), the manual
 * district and city, the last GPS fix and whether the geopoint sheet was dismissed
 * (AppDatabase.locationDao()). Implemented by storage.LocationDao_Impl. The updates change row 1 only
 * and do nothing while it is absent, so callers insert it first.
 */
@Dao
abstract class LocationDao(val db: RoomDatabase) {
    /** Binds a LocationPrefsEntity to `INSERT OR REPLACE INTO location_prefs`. */
    abstract val insertAdapter: CacheInsertAdapter

    /** The preferences row, or null before the first insert. */
    @Query("SELECT * FROM location_prefs WHERE id = 1")
    abstract suspend fun get(): LocationPrefsEntity?

    /** Stores the whole row, replacing the existing one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(prefs: LocationPrefsEntity)

    /** Sets the choice (a LocationChoice name). */
    @Query("UPDATE location_prefs SET choice = :choice WHERE id = 1")
    abstract suspend fun updateChoice(choice: String)

    /** Stores the last GPS fix and the district and city found for it. */
    @Query("UPDATE location_prefs SET lastKnownLat = :lat, lastKnownLng = :lng, lastKnownCity = :city, lastKnownDistrict = :district WHERE id = 1")
    abstract suspend fun updateLastKnownLocation(district: String, city: String, lat: Double, lng: Double)

    /** Stores the district and city chosen by hand. */
    @Query("UPDATE location_prefs SET manualDistrict = :district, manualCity = :city WHERE id = 1")
    abstract suspend fun updateManualLocation(district: String, city: String)

    /** Remembers that the user closed the sheet asking for the business's geopoint. */
    @Query("UPDATE location_prefs SET geopointSheetDismissed = 1 WHERE id = 1")
    abstract suspend fun dismissGeopointSheet()
}
