/*
 * Runs one of three three-argument jobs chosen by caseId. Case 0 combines the ids of two profile
 * snapshot lists. Case 1 turns a GardeState and a UserLocation into a GardeUi whose rows carry
 * great-circle distances and are sorted. Any other id copies values from a SharedPreferences view
 * into a preferences object wherever they are missing. invoke builds a fresh instance with the
 * same caseId, stores the first two arguments in firstArg and secondArg, passes the third as the
 * completion and runs invokeSuspend at once, so invokeSuspend depends on invoke having filled both
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.offline

import app.engagement.ProfileSnapshot
import app.sort.SortComparator
import app.database.UserLocation
import app.directory2.GardeState
import je.m_2
import je.z_2
import app.ui2.SortingComparator
import me.c_2
import app.profile.GardeRow
import app.profile.GardeUi
import app.profile.ProfileComparator
import oe.i_2
import app.function.f_2

/**
 * Traitements suspendus à trois arguments ; [caseId] choisit le traitement exécuté.
 */
class SuspendTask(arity: Int, completion: c_2<Any?>?, val caseId: Int) : i_2(arity, completion), f_2 {
    /**
     * Hold the arguments between invoke and invokeSuspend: two lists for case 0, a GardeState and
     * a UserLocation for case 1, and two preference objects for any other id.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null

    /**
     * Every caseId other than 0 and 1 takes the else branch, and arguments of the wrong type fail
     * the casts with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            0 -> {
                val task = SuspendTask(3, p3 as c_2<Any?>, 0)
                task.firstArg = p1 as List<*>
                task.secondArg = p2 as List<*>
                task.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val task = SuspendTask(3, p3 as c_2<Any?>, 1)
                task.firstArg = p1 as GardeState
                task.secondArg = p2 as UserLocation
                task.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val task = SuspendTask(3, p3 as c_2<Any?>, 2)
                task.firstArg = p1 as n4.d_2
                task.secondArg = p2 as p4.a_2
                task.invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId) {
            0 -> {
                val featured = firstArg as List<ProfileSnapshot>
                val promo = secondArg as List<ProfileSnapshot>
                // Only the ids of both lists reach the final calls, and every other snapshot field
                // is dropped.
                val featuredIds = featured.map { it.id }
                val promoIds = m_2.F0(promo, 20).map { it.id }
                m_2.k0(m_2.A0(featuredIds, promoIds))
            }
            1 -> {
                val state = firstArg as GardeState
                val loc = secondArg as UserLocation
                // A missing list gives no items, so the result has no rows instead of failing.
                val items = state.list?.items ?: emptyList()
                val rows = items.map { item ->
                    val userLat = loc.lat
                    val userLng = loc.lng
                    // Distance orthodromique (haversine), en km.
                    val distance: Double? = if (userLat != null && userLng != null) {
                        // The distance stays null unless both the user and the item have a
                        // latitude and a longitude.
                        val itemLat = item.lat
                        val itemLng = item.lng
                        if (itemLat != null && itemLng != null) {
                            val dLat = Math.toRadians(itemLat - userLat)
                            val dLng = Math.toRadians(itemLng - userLng)
                            val latTerm = Math.pow(Math.sin(dLat / 2.0), 2.0)
                            val cosProduct = Math.cos(Math.toRadians(itemLat)) * Math.cos(Math.toRadians(userLat))
                            // This is the haversine formula with 6371 km as the earth radius: two
                            // points one degree of latitude apart on the same meridian give 2 ×
                            // 6371 × asin(sin 0.5°) ≈ 111.2 km.
                            Math.asin(Math.sqrt(Math.pow(Math.sin(dLng / 2.0), 2.0) * cosProduct + latTerm)) * (2.0 * 6371.0)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // Every item yields a row, even when it has no distance.
                    GardeRow(item, distance, null, false, null)
                }
                GardeUi(state, m_2.E0(rows, SortingComparator(ProfileComparator(SortComparator(13), loc, 1), 2)), loc)
            }
            else -> {
                // Reprend les valeurs des SharedPreferences absentes des préférences courantes.
                val prefsView = firstArg as n4.d_2
                val current = secondArg as p4.a_2
                // Keys already present in current are never overwritten: if the view holds a and b
                // and current holds a, only b is copied.
                val currentKeys = current.asMap().keys.map { it.name }
                val filtered = prefsView.getAll()
                    // getAll() already keeps only the keys of the view's key set.
                    .mapValues { (_, value) -> if (value is Set<*>) m_2.Q0(value) else value }
                    .filter { (key, _) -> key !in currentKeys }
                val mutable = p4.a_2(z_2.Q(current.asMap()), false)
                for ((key, value) in filtered) {
                    // Only Boolean, Float, Int, Long, String and Set values are written, and
                    // values of any other type are skipped.
                    when (value) {
                        is Boolean -> mutable.set(p4.d_2(key), value)
                        is Float -> mutable.set(p4.d_2(key), value)
                        is Int -> mutable.set(p4.d_2(key), value)
                        is Long -> mutable.set(p4.d_2(key), value)
                        is String -> mutable.set(p4.d_2(key), value)
                        is Set<*> -> mutable.set(hg.a_2.w(key), value as Set<String>)
                    }
                }
                p4.a_2(z_2.Q(mutable.asMap()), true)
            }
        }
    }
}
