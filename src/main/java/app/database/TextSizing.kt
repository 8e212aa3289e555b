package app.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.execSQL

/**
 * The hand-written Room migrations of AppDatabase; kind picks the step:
 * - kind 0 (MIGRATION_4_5): adds `location_prefs`, the location choice of LocationRepository;
 * - kind 1 (MIGRATION_5_6): adds `category_cache`, the category cache of CategoryRepository.
 * These are the last two tables of the v6 entity list (device, profile_cache, search_history and
 * engagement_queue were there by v4). Each DDL is the one OpenDelegate.createAllTables runs, so a
 * migrated database passes onValidateSchema; IF NOT EXISTS makes a repeated step harmless.
 */
class TextSizing(startVersion: Int, endVersion: Int, private val kind: Int) : Migration(startVersion, endVersion) {

    private val statements: List<String>
        get() = when (kind) {
            0 -> listOf(
                "CREATE TABLE IF NOT EXISTS `location_prefs` (`id` INTEGER NOT NULL, `choice` TEXT NOT NULL, `manualDistrict` TEXT NOT NULL, `manualCity` TEXT NOT NULL, `lastKnownLat` REAL NOT NULL, `lastKnownLng` REAL NOT NULL, `lastKnownDistrict` TEXT NOT NULL, `lastKnownCity` TEXT NOT NULL, `geopointSheetDismissed` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            )
            else -> listOf(
                "CREATE TABLE IF NOT EXISTS `category_cache` (`id` TEXT NOT NULL, `sectorId` TEXT NOT NULL, `name` TEXT NOT NULL, `keywordsJson` TEXT NOT NULL, `count` INTEGER NOT NULL, `order` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            )
        }

    /** Room 2.7.0 runs every migration through this, also over a SupportSQLite open helper. */
    override fun migrate(connection: SQLiteConnection) {
        for (sql in statements) connection.execSQL(sql)
    }

    /** The same step for callers that hold a SupportSQLiteDatabase. */
    override fun migrate(db: SupportSQLiteDatabase) {
        for (sql in statements) db.execSQL(sql)
    }
}
