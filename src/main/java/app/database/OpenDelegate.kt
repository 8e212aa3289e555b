/*
 * Implements the g_2 callbacks that create, drop, prepare for migration and validate a six-table
 * SQLite schema. It holds an AppDatabase_Impl only to pass each opened connection to it.
 * createAllTables passes each statement to o_2.n and ends by writing into room_master_table the
 * same hash string that the constructor hands to g_2. onValidateSchema checks the tables in
 * creation order and stops at the first mismatch. The CREATE statements and the expected layouts
 * therefore describe the same columns and must be edited together.
 */
package app.database

import com.evletia.annuairepro242.data.local.AppDatabase_Impl
import b6.a_2
import df.o_2
import q4.g_2
import s5.t_2
import u0.b_2
import x5.e_2
import x5.h_2

/**
 * The first hash string must stay equal to the identity_hash literal inserted in createAllTables.
 * The integer and both strings go to g_2 as given.
 */
class OpenDelegate(
    private val database: AppDatabase_Impl
) : g_2(
    6,
    "63e3afa50125d78c9c1b798ced9372dd",
    "8e72565840869ec2764f4a805967a3f4"
) {

    // Creates every table of the schema and records the identity hash
    override fun createAllTables(connection: a_2) {
        o_2.n(connection, "CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`id`))")
        o_2.n(connection, "CREATE TABLE IF NOT EXISTS `profile_cache` (`profileId` TEXT NOT NULL, `json` TEXT NOT NULL, `city` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`profileId`))")
        // search_history and engagement_queue declare AUTOINCREMENT, so SQLite never hands out a
        // deleted id again in those two tables.
        o_2.n(connection, "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `city` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
        o_2.n(connection, "CREATE TABLE IF NOT EXISTS `engagement_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` TEXT NOT NULL, `action` TEXT NOT NULL, `deviceUUID` TEXT NOT NULL, `city` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `synced` INTEGER NOT NULL)")
        o_2.n(connection, "CREATE TABLE IF NOT EXISTS `location_prefs` (`id` INTEGER NOT NULL, `choice` TEXT NOT NULL, `manualDistrict` TEXT NOT NULL, `manualCity` TEXT NOT NULL, `lastKnownLat` REAL NOT NULL, `lastKnownLng` REAL NOT NULL, `lastKnownDistrict` TEXT NOT NULL, `lastKnownCity` TEXT NOT NULL, `geopointSheetDismissed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Every identifier is backquoted, which is what lets a column be named order even though
        // ORDER is an SQL keyword.
        o_2.n(connection, "CREATE TABLE IF NOT EXISTS `category_cache` (`id` TEXT NOT NULL, `sectorId` TEXT NOT NULL, `name` TEXT NOT NULL, `keywordsJson` TEXT NOT NULL, `count` INTEGER NOT NULL, `order` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        o_2.n(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at id 42, so running this again overwrites the hash
        // instead of failing on the duplicate key.
        o_2.n(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63e3afa50125d78c9c1b798ced9372dd')")
    }

    // Drops every table of the schema
    override fun dropAllTables(connection: a_2) {
        // Only the six data tables are dropped, and room_master_table stays. IF EXISTS lets this
        // run when some of the tables are already gone.
        o_2.n(connection, "DROP TABLE IF EXISTS `device`")
        o_2.n(connection, "DROP TABLE IF EXISTS `profile_cache`")
        o_2.n(connection, "DROP TABLE IF EXISTS `search_history`")
        o_2.n(connection, "DROP TABLE IF EXISTS `engagement_queue`")
        o_2.n(connection, "DROP TABLE IF EXISTS `location_prefs`")
        o_2.n(connection, "DROP TABLE IF EXISTS `category_cache`")
    }

    override fun onCreate(connection: a_2) {}

    // Prepares the connection for table invalidation tracking unless it is read-only
    override fun onOpen(connection: a_2) {
        // Room's internalInitInvalidationTracker: sets the PRAGMAs and the modification log table.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: a_2) {}

    // Removes leftover FTS content sync triggers before a migration
    override fun onPreMigrate(connection: a_2) {
        // All names are gathered, and the statement is closed by use, before any DROP runs, so
        // nothing is dropped while the sqlite_master query is still being stepped.
        val existingTriggers = buildList<String> {
            connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                while (cursor.step()) {
                    // Column 0 is the only selected column, the trigger name.
                    add(cursor.getText(0))
                }
            }
        }

        for (trigger in existingTriggers) {
            // Only names with this prefix are dropped. A trigger called
            // room_fts_content_sync_notes_BEFORE_UPDATE would go, while one called audit_log
            // stays. With no triggers at all, the loop does nothing.
            if (trigger.startsWith("room_fts_content_sync_")) {
                // IF EXISTS keeps an already removed trigger from raising an error.
                o_2.n(connection, "DROP TRIGGER IF EXISTS $trigger")
            }
        }
    }

    // Compares the expected table layouts with the ones found in the database
    override fun onValidateSchema(connection: a_2): t_2 {
        // Each expected layout repeats the column names and types of the matching CREATE
        // statement. The fourth e_2 argument is 1 only for the column that statement declares as
        // PRIMARY KEY, and 0 for every other column.
        val deviceExpected = h_2(
            "device",
            mapOf(
                "id" to e_2("id", "INTEGER", true, 1, null, 1),
                "uuid" to e_2("uuid", "TEXT", true, 0, null, 1)
            ),
            mutableSetOf(),
            mutableSetOf()
        )
        // b_2.j is given the live connection and the table name. Its result is compared with !=
        // against the expected value, which calls h_2's equals.
        val deviceFound = b_2.j(connection, "device")
        if (deviceExpected != deviceFound) {
            // The first mismatch returns at once with false and a message naming the table, its
            // entity class and both layouts, so tables after it are not checked in that call.
            return t_2(
                "device(com.evletia.annuairepro242.data.local.entity.DeviceEntity).\n Expected:\n" + deviceExpected + "\n Found:\n" + deviceFound,
                false
            )
        }

        val profileCacheExpected = h_2(
            "profile_cache",
            mapOf(
                "profileId" to e_2("profileId", "TEXT", true, 1, null, 1),
                "json" to e_2("json", "TEXT", true, 0, null, 1),
                "city" to e_2("city", "TEXT", true, 0, null, 1),
                "cachedAt" to e_2("cachedAt", "INTEGER", true, 0, null, 1)
            ),
            mutableSetOf(),
            mutableSetOf()
        )
        val profileCacheFound = b_2.j(connection, "profile_cache")
        if (profileCacheExpected != profileCacheFound) {
            return t_2(
                "profile_cache(com.evletia.annuairepro242.data.local.entity.ProfileCacheEntity).\n Expected:\n" + profileCacheExpected + "\n Found:\n" + profileCacheFound,
                false
            )
        }

        val searchHistoryExpected = h_2(
            "search_history",
            mapOf(
                "id" to e_2("id", "INTEGER", true, 1, null, 1),
                "query" to e_2("query", "TEXT", true, 0, null, 1),
                "city" to e_2("city", "TEXT", true, 0, null, 1),
                "timestamp" to e_2("timestamp", "INTEGER", true, 0, null, 1)
            ),
            mutableSetOf(),
            mutableSetOf()
        )
        val searchHistoryFound = b_2.j(connection, "search_history")
        if (searchHistoryExpected != searchHistoryFound) {
            return t_2(
                "search_history(com.evletia.annuairepro242.data.local.entity.SearchHistoryEntity).\n Expected:\n" + searchHistoryExpected + "\n Found:\n" + searchHistoryFound,
                false
            )
        }

        // synced is INTEGER here and in the CREATE statement. Both sides must agree on the type
        // string, or the comparison below reports engagement_queue.
        val engagementQueueExpected = h_2(
            "engagement_queue",
            mapOf(
                "id" to e_2("id", "INTEGER", true, 1, null, 1),
                "profileId" to e_2("profileId", "TEXT", true, 0, null, 1),
                "action" to e_2("action", "TEXT", true, 0, null, 1),
                "deviceUUID" to e_2("deviceUUID", "TEXT", true, 0, null, 1),
                "city" to e_2("city", "TEXT", true, 0, null, 1),
                "timestamp" to e_2("timestamp", "INTEGER", true, 0, null, 1),
                "synced" to e_2("synced", "INTEGER", true, 0, null, 1)
            ),
            mutableSetOf(),
            mutableSetOf()
        )
        val engagementQueueFound = b_2.j(connection, "engagement_queue")
        if (engagementQueueExpected != engagementQueueFound) {
            return t_2(
                "engagement_queue(com.evletia.annuairepro242.data.local.entity.EngagementQueueEntity).\n Expected:\n" + engagementQueueExpected + "\n Found:\n" + engagementQueueFound,
                false
            )
        }

        // This map lists all nine columns of the location_prefs CREATE statement, including the
        // two REAL coordinates. A column added to one side needs the same entry on the other.
        val locationPrefsExpected = h_2(
            "location_prefs",
            mapOf(
                "id" to e_2("id", "INTEGER", true, 1, null, 1),
                "choice" to e_2("choice", "TEXT", true, 0, null, 1),
                "manualDistrict" to e_2("manualDistrict", "TEXT", true, 0, null, 1),
                "manualCity" to e_2("manualCity", "TEXT", true, 0, null, 1),
                "lastKnownLat" to e_2("lastKnownLat", "REAL", true, 0, null, 1),
                "lastKnownLng" to e_2("lastKnownLng", "REAL", true, 0, null, 1),
                "lastKnownDistrict" to e_2("lastKnownDistrict", "TEXT", true, 0, null, 1),
                "lastKnownCity" to e_2("lastKnownCity", "TEXT", true, 0, null, 1),
                "geopointSheetDismissed" to e_2("geopointSheetDismissed", "INTEGER", true, 0, null, 1)
            ),
            mutableSetOf(),
            mutableSetOf()
        )
        val locationPrefsFound = b_2.j(connection, "location_prefs")
        if (locationPrefsExpected != locationPrefsFound) {
            return t_2(
                "location_prefs(com.evletia.annuairepro242.data.local.entity.LocationPrefsEntity).\n Expected:\n" + locationPrefsExpected + "\n Found:\n" + locationPrefsFound,
                false
            )
        }

        val categoryCacheExpected = h_2(
            "category_cache",
            mapOf(
                "id" to e_2("id", "TEXT", true, 1, null, 1),
                "sectorId" to e_2("sectorId", "TEXT", true, 0, null, 1),
                "name" to e_2("name", "TEXT", true, 0, null, 1),
                "keywordsJson" to e_2("keywordsJson", "TEXT", true, 0, null, 1),
                "count" to e_2("count", "INTEGER", true, 0, null, 1),
                "order" to e_2("order", "INTEGER", true, 0, null, 1),
                "cachedAt" to e_2("cachedAt", "INTEGER", true, 0, null, 1)
            ),
            mutableSetOf(),
            mutableSetOf()
        )
        val categoryCacheFound = b_2.j(connection, "category_cache")
        if (categoryCacheExpected != categoryCacheFound) {
            return t_2(
                "category_cache(com.evletia.annuairepro242.data.local.entity.CategoryCacheEntity).\n Expected:\n" + categoryCacheExpected + "\n Found:\n" + categoryCacheFound,
                false
            )
        }

        // Reached only when all six comparisons matched, and returns a null message with true.
        return t_2(null, true)
    }
}
