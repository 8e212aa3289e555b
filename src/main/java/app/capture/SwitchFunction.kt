/*
 * Maps an integer selector to one of many small, unrelated actions on the argument, which is cast
 * to the type that case expects. The actions are: capitalising a string, finding text-processing
 * activities, database reads and writes for cached categories, the device row, location
 * preferences and search history, unwrapping a Context, and navigation node helpers. Each database
 * case prepares one statement, steps it and closes it in a finally block, so the statement is
 * released even when a read throws. Selectors without a case throw IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.capture

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import com.evletia.annuairepro242.data.local.entity.CategoryCacheEntity
import com.evletia.annuairepro242.data.local.entity.DeviceEntity
import com.evletia.annuairepro242.data.local.entity.LocationPrefsEntity
import com.evletia.annuairepro242.data.local.entity.SearchHistoryEntity
import com.evletia.annuairepro242.data.model.Profile
import java.util.Locale
import a3.b
import f3.a
import f3.b
import f3.c
import f3.d

class SwitchFunction(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (selector) {
        11 -> {
            val p1 = p1 as String
            // Only the first character is upper-cased with Locale.ROOT and the rest is kept, so
            // "abc" becomes "Abc"; an empty string is returned unchanged.
            if ((p1.length > 0))
                p1.get(0).toString().uppercase(Locale.ROOT) + p1.substring(1)
            else p1
        }
        12 -> {
            val p1 = p1 as Context
            // Text-processing activities this app may launch.
            p1.getPackageManager().queryIntentActivities(
                android.content.Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
            )
                .filter { (p1.getPackageName() == it.activityInfo.packageName || (it.activityInfo.exported && (it.activityInfo.permission == null || p1.checkSelfPermission(it.activityInfo.permission!!) == PackageManager.PERMISSION_GRANTED))) }
        }
        13 -> {
            val p1 = p1 as b6.a_2
            val s = p1.prepare("SELECT * FROM category_cache")
            try {
                // Columns are looked up by name once before stepping, so every row is read with
                // the same indexes.
                val c = u0.m_2.e(s, "id")
                val c2 = u0.m_2.e(s, "sectorId")
                val c3 = u0.m_2.e(s, "name")
                val c4 = u0.m_2.e(s, "keywordsJson")
                val c5 = u0.m_2.e(s, "count")
                val c6 = u0.m_2.e(s, "order")
                val c7 = u0.m_2.e(s, "cachedAt")
                val sorted = mutableListOf<CategoryCacheEntity?>()
                // No ORDER BY is given, so rows come back in whatever order SQLite yields, and
                // count and order are narrowed from Long to Int.
                while (s.step()) {
                    sorted.add(CategoryCacheEntity(s.getText(c), s.getText(c2), s.getText(c3), s.getText(c4), s.getLong(c5).toInt(), s.getLong(c6).toInt(), s.getLong(c7)))
                }
                sorted
            } finally {
                s.close()
            }
        }
        14 -> {
            val p1 = p1 as b6.a_2
            val s = p1.prepare("DELETE FROM category_cache")
            try {
                s.step()
            } finally {
                s.close()
            }
            Unit
        }
        15 -> {
            val p1 = p1 as b6.a_2
            // MIN over an empty table still returns one row holding NULL, which the isNull check
            // turns into a null result.
            val s = p1.prepare("SELECT MIN(cachedAt) FROM category_cache")
            try {
                val z = s.step()
                if (z && !s.isNull(0)) s.getLong(0) else null
            } finally {
                s.close()
            }
        }
        16 -> {
            val p1 = p1 as b6.a_2
            val s = p1.prepare("SELECT * FROM device WHERE id = 1")
            try {
                val cId = u0.m_2.e(s, "id")
                val cUuid = u0.m_2.e(s, "uuid")
                // Only the row with id 1 is read, and null is returned when that row does not
                // exist.
                if (s.step()) DeviceEntity(s.getLong(cId).toInt(), s.getText(cUuid)) else null
            } finally {
                s.close()
            }
        }
        17 -> {
            val p1 = p1 as b6.a_2
            // If no row has id 1, the update changes nothing and raises no error.
            val s = p1.prepare("UPDATE location_prefs SET geopointSheetDismissed = 1 WHERE id = 1")
            try {
                s.step()
            } finally {
                s.close()
            }
            Unit
        }
        18 -> {
            val p1 = p1 as b6.a_2
            val s = p1.prepare("SELECT * FROM location_prefs WHERE id = 1")
            try {
                val cId = u0.m_2.e(s, "id")
                val cChoice = u0.m_2.e(s, "choice")
                val cManualDistrict = u0.m_2.e(s, "manualDistrict")
                val cManualCity = u0.m_2.e(s, "manualCity")
                val cLocationLat = u0.m_2.e(s, "lastKnownLat")
                val cLocationLng = u0.m_2.e(s, "lastKnownLng")
                val cDetectedDistrict = u0.m_2.e(s, "lastKnownDistrict")
                val cDetectedCity = u0.m_2.e(s, "lastKnownCity")
                val cGeopointSheetDismissed = u0.m_2.e(s, "geopointSheetDismissed")
                // The flag is stored as an integer and any non-zero value reads as true.
                if (s.step()) LocationPrefsEntity(
                    id = s.getLong(cId).toInt(), choice = s.getText(cChoice), manualDistrict = s.getText(cManualDistrict), manualCity = s.getText(cManualCity), lastKnownLat = s.getDouble(cLocationLat), lastKnownLng = s.getDouble(cLocationLng), lastKnownDistrict = s.getText(cDetectedDistrict), lastKnownCity = s.getText(cDetectedCity), geopointSheetDismissed = (s.getLong(cGeopointSheetDismissed).toInt() != 0)
                ) else null
            } finally {
                s.close()
            }
        }
        19 -> {
            val p1 = p1 as b6.a_2
            // Returns at most the 20 newest entries, newest first.
            val s = p1.prepare("SELECT * FROM search_history ORDER BY timestamp DESC LIMIT 20")
            try {
                val c = u0.m_2.e(s, "id")
                val c2 = u0.m_2.e(s, "query")
                val c3 = u0.m_2.e(s, "city")
                val c4 = u0.m_2.e(s, "timestamp")
                val r = mutableListOf<SearchHistoryEntity?>()
                while (s.step()) {
                    r.add(SearchHistoryEntity(s.getLong(c).toInt(), s.getText(c2), s.getText(c3), s.getLong(c4)))
                }
                r
            } finally {
                s.close()
            }
        }
        20 -> {
            val p1 = p1 as b6.a_2
            // Keeps only the 20 newest rows by timestamp, so with 25 rows the 5 oldest are
            // deleted; when timestamps tie at the cutoff, which rows survive is up to SQLite.
            val s = p1.prepare("DELETE FROM search_history WHERE id NOT IN (SELECT id FROM search_history ORDER BY timestamp DESC LIMIT 20)")
            try {
                s.step()
            } finally {
                s.close()
            }
            Unit
        }
        21 -> {
            val p1 = p1 as Context
            // Returns the wrapped base context for a ContextWrapper and null for any other
            // Context.
            if ((p1 is ContextWrapper)) p1.baseContext else null
        }
        22 -> {
            val p1 = p1 as Context
            if ((p1 is ContextWrapper)) p1.baseContext else null
        }
        23 -> {
            // The cast only checks the argument's type, which is then ignored, and a new h5.m_2 is
            // returned.
            p1 as b5.c_2
            h5.m_2()
        }
        24 -> {
            val p1 = p1 as h5.t_2
            p1.parent
        }
        25 -> {
            val p1 = p1 as h5.t_2
            (p1 as? h5.v_2).let { it?.findNode(it.startDestinationId) }
        }
        26 -> {
            val p1 = p1 as h5.c0_2
            // Sets launchSingleTop on the options object passed in and returns Unit.
            p1.launchSingleTop = true
            Unit
        }
        28 -> {
            val p1 = p1 as me.f_2
            (p1 as? hf.y_2)
        }
        // Cases 0-10, 27 and 29 are library internals kept in SwitchFunctionLibraryCases.kt.
        else -> throw IllegalStateException("SwitchFunction case $selector is not built")
    }
}
