package com.evletia.annuairepro242.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.database.OpenDelegate
import storage.CategoryDao
import storage.CategoryDao_Impl
import app.storage.DatabaseTransaction
import storage.DatabaseTransaction_Impl
import storage.LocationDao
import storage.LocationDao_Impl
import app.storage.MapHelpers
import storage.MapHelpers_Impl
import app.storage.ProfileCacheDao
import storage.ProfileCacheDao_Impl
import app.storage.SearchHistoryDao
import storage.SearchHistoryDao_Impl
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is built once, on first use, under a lock, so threads that ask at the same time
     * share one instance.
     */
    private val deviceDao: CategoryDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CategoryDao_Impl(this)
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

    private val mapHelpers: MapHelpers by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
     {
        MapHelpers_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate = OpenDelegate(this)

    /**
     * Observers only refresh after writes to tables named here, so a new table must be added to
     * this list. The two empty maps mean no shadow tables or views are tracked.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf<String,
            String>(), mutableMapOf<String, Set<String>>(), "device",
            "profile_cache", "search_history", "engagement_queue", "location_prefs",
            "category_cache")

    /**
     * No automatic migrations are supplied.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> = mutableListOf<Migration>()

    /**
     * Every DAO maps to an empty list because none needs a type converter.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>>
            = mutableMapOf<KClass<*>, List<KClass<*>>>().also {
        it[CategoryDao::class] = emptyList<KClass<*>>()
        it[ProfileCacheDao::class] = emptyList<KClass<*>>()
        it[SearchHistoryDao::class] = emptyList<KClass<*>>()
        it[MapHelpers::class] = emptyList<KClass<*>>()
        it[LocationDao::class] = emptyList<KClass<*>>()
        it[DatabaseTransaction::class] = emptyList<KClass<*>>()
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
            mutableSetOf<KClass<out AutoMigrationSpec>>()

    /**
     * Each accessor returns the same lazily built instance on every call.
     */
    public override fun contactDao(): SearchHistoryDao = engagementQueueDao

    public override fun categoryDao(): CategoryDao = deviceDao

    public override fun locationDao(): LocationDao = locationPrefsDao

    public override fun favoriteDao(): ProfileCacheDao = profileCacheDao

    public override fun entryDao(): DatabaseTransaction = categoryCacheDao
}
