/*
 * Provides the Room database implementation: each DAO is built on first use, bound to this
 * database, and handed out through the accessor overrides. Room calls createOpenDelegate and
 * createInvalidationTracker while opening, and the delegate passes each connection back through
 * initInvalidationTracker. clearAllTables and the tracker name the same six tables. No
 * auto-migrations, auto-migration specs or type converters are declared.
 */
package com.evletia.annuairepro242.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.OpenDelegate
import app.storage.DeviceDao
import storage.DeviceDao_Impl
import app.storage.DatabaseTransaction
import storage.DatabaseTransaction_Impl
import app.storage.LocationDao
import storage.LocationDao_Impl
import app.storage.EngagementQueueDao
import storage.EngagementQueueDao_Impl
import app.storage.ProfileCacheDao
import storage.ProfileCacheDao_Impl
import app.storage.SearchHistoryDao
import storage.SearchHistoryDao_Impl
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO sits behind a synchronized lazy, so threads racing on first access still share one
     * instance.
     */
    private val deviceDao: DeviceDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DeviceDao_Impl(this)
    }

    private val profileCacheDao: ProfileCacheDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ProfileCacheDao_Impl(this)
    }

    private val engagementQueueDao: SearchHistoryDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SearchHistoryDao_Impl(this)
    }

    private val locationPrefsDao: LocationDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LocationDao_Impl(this)
    }

    private val categoryCacheDao: DatabaseTransaction by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DatabaseTransaction_Impl(this)
    }

    private val mapHelpers: EngagementQueueDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
     {
        EngagementQueueDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate = OpenDelegate(this)

    /**
     * OpenDelegate.onOpen hands each new connection here, since the tracker set-up is protected in
     * RoomDatabase.
     */
    internal fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    /**
     * Empties every table; no table has a foreign key, so no deferred check is needed.
     */
    override fun clearAllTables() {
        super.performClear(false, "device", "profile_cache", "search_history", "engagement_queue",
            "location_prefs", "category_cache")
    }

    /**
     * Room's tracker takes the shadow-table map and the view map first; both are empty here, so
     * changes are tracked only on the six tables named.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf<String,
            String>(), mutableMapOf<String, Set<String>>(), "device",
            "profile_cache", "search_history", "engagement_queue", "location_prefs",
            "category_cache")

    /**
     * No auto-migrations are generated, so the specs map passed in is ignored.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> = mutableListOf<Migration>()

    /**
     * Every DAO maps to an empty list, meaning Room needs no type converter to build any of them.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>>
            = mutableMapOf<KClass<*>, List<KClass<*>>>().also {
        it[DeviceDao::class] = emptyList<KClass<*>>()
        it[ProfileCacheDao::class] = emptyList<KClass<*>>()
        it[SearchHistoryDao::class] = emptyList<KClass<*>>()
        it[EngagementQueueDao::class] = emptyList<KClass<*>>()
        it[LocationDao::class] = emptyList<KClass<*>>()
        it[DatabaseTransaction::class] = emptyList<KClass<*>>()
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
            mutableSetOf<KClass<out AutoMigrationSpec>>()

    /**
     * Each accessor returns its lazy field, so repeated calls give the same DAO object.
     */
    public override fun contactDao(): SearchHistoryDao = engagementQueueDao

    public override fun categoryDao(): DeviceDao = deviceDao

    public override fun locationDao(): LocationDao = locationPrefsDao

    public override fun favoriteDao(): ProfileCacheDao = profileCacheDao

    public override fun entryDao(): DatabaseTransaction = categoryCacheDao
}
