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
import app.capture.f2_2
import app.capture.x_2
import java.util.Locale
import a3.b
import f3.a
import f3.b
import f3.c
import f3.d

/**
 * Dispatches on selector; any value without its own branch, including negatives, falls to the last
 * branch, which expects a b5.c_2.
 */
class SwitchFunction(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            p1 as f3.x_2
            Unit
        }
        1 -> {
            val p1 = p1 as q0.h0_2
            val text = p1.g.b
            // Cursor offset in the text; at zero there is nothing before it and the branch returns
            // null.
            val end = p1.f.toInt()
            // Offset of the previous boundary before the cursor, preferring the break iterator when one exists.
            val previous = if (end > 0) {
                val iter = x_2.s()
                if (iter == null) {
                    Character.offsetByCodePoints(text, end, -1)
                } else {
                    val offset = iter.b(text, end - 1)
                    // A negative result from the iterator falls back to one code point back, so
                    // surrogate pairs are never split.
                    if (offset < 0) Character.offsetByCodePoints(text, end, -1) else offset
                }
            } else -1
            if (previous != -1) {
                // The first argument counts back from the cursor: cursor 7 with a boundary at 4
                // gives (3, 0).
                f3.e_2(p1.f.toInt() - previous, 0)
            } else null
        }
        2 -> {
            val p1 = p1 as q0.h0_2
            val iNextWordEnd = x_2.o(p1.f.toInt(), p1.g.b)
            // -1 means no later word end, so null is returned.
            if (iNextWordEnd != -1) {
                val offset = (iNextWordEnd - p1.f.toInt())
                // The second argument counts forward: cursor 2 with a word end at 6 gives (0, 4).
                f3.e_2(0, offset)
            } else null
        }
        3 -> {
            val p1 = p1 as q0.h0_2
            // Branches 3 and 5 measure backward into the first argument; 4 and 6 measure forward
            // into the second. A null position yields null.
            val iE = p1.e()
            (iE?.let { f3.e_2((p1.f.toInt() - it), 0) })
        }
        4 -> {
            val p1 = p1 as q0.h0_2
            val iD = p1.d()
            (iD?.let { f3.e_2(0, (it - p1.f.toInt())) })
        }
        5 -> {
            val p1 = p1 as q0.h0_2
            val iC = p1.c()
            (iC?.let { f3.e_2((p1.f.toInt() - it), 0) })
        }
        6 -> {
            val p1 = p1 as q0.h0_2
            val iB = p1.b()
            (iB?.let { f3.e_2(0, (it - p1.f.toInt())) })
        }
        7 -> {
            val p1 = p1 as List<*>
            // Index 1 chooses the orientation (true is Vertical) and index 0 is the Float value.
            f2_2(if ((p1[1] as Boolean)) s.o1_2.Vertical else s.o1_2.Horizontal, p1[0] as Float)
        }
        8 -> {
            val p1 = p1 as a3.f_2
            val item = p1.a
            val styles = if (item is a3.o_2) item.a() else null
            // A link with any style gets an extra range carrying its plain style.
            if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                // When the link style has no plain style, a default a3.i0_2 is used instead, so
                // the extra range is always added.
                val plus = g8.a_2.c(arrayOf(p1, a3.f_2((p1.a as a3.o_2).a()?.a ?: a3.i0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535), p1.b, p1.c)))
                plus
            } else g8.a_2.c(arrayOf(p1))
        }
        9 -> {
            p1 as x2.z_2
            p1.set(x2.v_2.B, Unit)
            Unit
        }
        10 -> {
            val p1 = p1 as List<*>
            val first = p1[0]
            @Suppress("UNCHECKED_CAST")
            val h = (if (first == false || first == null) null else (a3.g0_2.a.c as Function1<Any?, Any?>).invoke(first) as a3.h_2?)!!
            val second = p1[1]
            @Suppress("UNCHECKED_CAST")
            val h2 = (if (second == false || second == null) null else (a3.g0_2.p.c as Function1<Any?, Any?>).invoke(second) as a3.q0_2?)!!
            f3.x_2(h, h2.a, null)
        }
        11 -> {
            val p1 = p1 as String
            // Empty input comes back unchanged. Only the first char is uppercased, with
            // Locale.ROOT, so "paris" becomes "Paris" on every device locale.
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
            // The statement is closed in finally, even when a read throws.
            try {
                val c = u0.m_2.e(s, "id")
                val c2 = u0.m_2.e(s, "sectorId")
                val c3 = u0.m_2.e(s, "name")
                val c4 = u0.m_2.e(s, "keywordsJson")
                val c5 = u0.m_2.e(s, "count")
                val c6 = u0.m_2.e(s, "order")
                val c7 = u0.m_2.e(s, "cachedAt")
                val sorted = mutableListOf<CategoryCacheEntity?>()
                while (s.step()) {
                    // count and order are read as Long and truncated to Int.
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
                // Stepping once runs the delete; the step's result is ignored.
                s.step()
            } finally {
                s.close()
            }
            Unit
        }
        15 -> {
            val p1 = p1 as b6.a_2
            val s = p1.prepare("SELECT MIN(cachedAt) FROM category_cache")
            try {
                val z = s.step()
                // MIN over an empty table returns one row holding NULL, which maps to null.
                if (z && !s.isNull(0)) s.getLong(0) else null
            } finally {
                s.close()
            }
        }
        16 -> {
            val p1 = p1 as b6.a_2
            // The device row lives only at id 1; with no such row the result is null.
            val s = p1.prepare("SELECT * FROM device WHERE id = 1")
            try {
                val cId = u0.m_2.e(s, "id")
                val cUuid = u0.m_2.e(s, "uuid")
                if (s.step()) DeviceEntity(s.getLong(cId).toInt(), s.getText(cUuid)) else null
            } finally {
                s.close()
            }
        }
        17 -> {
            val p1 = p1 as b6.a_2
            // With no row at id 1 this changes nothing.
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
                if (s.step()) LocationPrefsEntity(
                    id = s.getLong(cId).toInt(), choice = s.getText(cChoice), manualDistrict = s.getText(cManualDistrict), manualCity = s.getText(cManualCity), lastKnownLat = s.getDouble(cLocationLat), lastKnownLng = s.getDouble(cLocationLng), lastKnownDistrict = s.getText(cDetectedDistrict), lastKnownCity = s.getText(cDetectedCity), geopointSheetDismissed = (s.getLong(cGeopointSheetDismissed).toInt() != 0)
                ) else null
            } finally {
                s.close()
            }
        }
        19 -> {
            val p1 = p1 as b6.a_2
            // Newest first, at most 20 rows.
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
            // Keeps the same 20 rows that branch 19 reads; both limits must stay equal.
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
            // Unwraps one level only; a context that is not a ContextWrapper gives null.
            if ((p1 is ContextWrapper)) p1.baseContext else null
        }
        22 -> {
            val p1 = p1 as Context
            if ((p1 is ContextWrapper)) p1.baseContext else null
        }
        23 -> {
            p1 as b5.c_2
            h5.m_2()
        }
        24 -> {
            val p1 = p1 as h5.t_2
            p1.c
        }
        25 -> {
            val p1 = p1 as h5.t_2
            (p1 as? h5.v_2).let { it?.f?.o(it.f.b) }
        }
        26 -> {
            val p1 = p1 as h5.c0_2
            p1.b = true
            Unit
        }
        27 -> {
            Profile.parse(p1 as String)
        }
        28 -> {
            val p1 = p1 as me.f_2
            (p1 as? hf.y_2)
        }
        else -> {
            val p1 = p1 as b5.c_2
            i5.a_2(androidx.lifecycle.q0_2.c(p1))
        }
    }
}
