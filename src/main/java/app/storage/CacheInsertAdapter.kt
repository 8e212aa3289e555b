/*
 * Builds an insert statement and binds one entity's fields to it, choosing the table by an integer
 * kind: 0 category cache, 1 device, 2 location preferences, 3 profile cache, and any other value
 * search history. createQuery and bind must be called with the same kind. bind casts the object to
 * the entity type that kind implies and fills positions in the same column order as that
 * statement, so the two branches for each kind must change together.
 */
package app.storage

import b6.c_2
import com.evletia.annuairepro242.data.local.entity.CategoryCacheEntity
import com.evletia.annuairepro242.data.local.entity.DeviceEntity
import com.evletia.annuairepro242.data.local.entity.LocationPrefsEntity
import com.evletia.annuairepro242.data.local.entity.ProfileCacheEntity
import com.evletia.annuairepro242.data.local.entity.SearchHistoryEntity

// Insert statements and their bindings for the local cache tables; kind selects the table.
class CacheInsertAdapter : kg.f_2<Any?> {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun createQuery(): String {
        return when (kind) {
            0 -> "INSERT OR REPLACE INTO `category_cache` (`id`,`sectorId`,`name`,`keywordsJson`,`count`,`order`,`cachedAt`) VALUES (?,?,?,?,?,?,?)"
            // Device rows use INSERT OR IGNORE, so a conflicting existing row is kept; every other
            // table replaces the existing row.
            1 -> "INSERT OR IGNORE INTO `device` (`id`,`uuid`) VALUES (?,?)"
            2 -> "INSERT OR REPLACE INTO `location_prefs` (`id`,`choice`,`manualDistrict`,`manualCity`,`lastKnownLat`,`lastKnownLng`,`lastKnownDistrict`,`lastKnownCity`,`geopointSheetDismissed`) VALUES (?,?,?,?,?,?,?,?,?)"
            3 -> "INSERT OR REPLACE INTO `profile_cache` (`profileId`,`json`,`city`,`cachedAt`) VALUES (?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `search_history` (`id`,`query`,`city`,`timestamp`) VALUES (nullif(?, 0),?,?,?)"
        }
    }

    public override fun bind(statement: c_2, o: Any?) {
        when (kind) {
            0 -> {
                // A wrong entity type for the kind fails here with ClassCastException before
                // anything is bound.
                val entity = o as CategoryCacheEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.sectorId)
                statement.bindText(3, entity.name)
                statement.bindText(4, entity.keywordsJson)
                // Int fields are widened to Long for bindLong; cachedAt is already a Long.
                statement.bindLong(5, entity.count.toLong())
                statement.bindLong(6, entity.order.toLong())
                statement.bindLong(7, entity.cachedAt)
                return
            }
            1 -> {
                val entity = o as DeviceEntity
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.uuid)
                return
            }
            2 -> {
                val entity = o as LocationPrefsEntity
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.choice)
                statement.bindText(3, entity.manualDistrict)
                statement.bindText(4, entity.manualCity)
                statement.bindDouble(5, entity.lastKnownLat)
                statement.bindDouble(6, entity.lastKnownLng)
                statement.bindText(7, entity.lastKnownDistrict)
                statement.bindText(8, entity.lastKnownCity)
                // The boolean is stored as the integer 1 or 0.
                statement.bindLong(9, if (entity.geopointSheetDismissed) 1L else 0L)
                return
            }
            3 -> {
                val entity = o as ProfileCacheEntity
                statement.bindText(1, entity.profileId)
                statement.bindText(2, entity.json)
                statement.bindText(3, entity.city)
                statement.bindLong(4, entity.cachedAt)
                return
            }
            else -> {
                val entity = o as SearchHistoryEntity
                // The statement wraps this parameter in nullif(?, 0), so an id of 0 reaches SQLite
                // as NULL rather than 0, while any other id is stored as given.
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.query)
                statement.bindText(3, entity.city)
                statement.bindLong(4, entity.timestamp)
                return
            }
        }
    }
}
