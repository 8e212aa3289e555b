/*
 * Orders values of many unrelated types with one Comparator. The kind picks a branch, and that
 * branch casts both arguments to its expected type. Branches that pass b before a sort descending.
 * Booleans sort false first, so a `!= "pending"` or `== 0` test moves the matching items to the
 * front or the back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sort

import app.admin.statusRank
import app.directory2.AdminBoostRequest
import app.directory2.AdminReport
import app.profile.GardeRow
import com.google.android.gms.common.api.Scope
import com.evletia.annuairepro242.data.model.CategoryUiModel
import com.evletia.annuairepro242.data.model.Profile
import java.io.File
import kotlin.math.min

/**
 * A single [java.util.Comparator] whose sort order is picked by [kind].
 * Any kind without its own branch compares two [Long] values ascending.
 */
class SortComparator(
    val kind: Int,
) : Comparator<Any?> {

    /**
     * An element of the wrong type, or a null cast to a non-null type, makes compare throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> (a as Comparable<Any?>).compareTo(b as (Comparable<Any?>))
        1 -> compareValues((a as eg.g_2).canonicalPath, (b as eg.g_2).canonicalPath)
        // Longest string first.
        2 -> (b as String).length.compareTo((a as String).length)
        // compareValues puts a null first component before any Long.
        3 -> compareValues((a as ie.p_2<*, *, *>).first as Long?, (b as ie.p_2<*, *, *>).first as Long?)
        4 -> (a as File).lastModified().compareTo((b as File).lastModified())
        5 -> compareValues(statusRank(a as AdminBoostRequest), statusRank(b as AdminBoostRequest))
        // A pending request gives false, so pending requests come first.
        6 -> compareValues((a as AdminBoostRequest).status != "pending", (b as AdminBoostRequest).status != "pending")
        7 -> compareValues((a as AdminReport).status != "pending", (b as AdminReport).status != "pending")
        8 -> compareValues((b as Map.Entry<*, Int>).value, (a as Map.Entry<*, Int>).value)
        9 -> compareValues((b as Pair<*, Int>).second, (a as Pair<*, Int>).second)
        // Rating weighted by review count, full weight from 3 reviews on; best first.
        10 -> compareValues(
            min(1f, (b as Profile).reviewCount / 3f) * b.rating,
            min(1f, (a as Profile).reviewCount / 3f) * a.rating,
        )
        // Newest first; a missing createdAt counts as 0 and sorts last.
        11 -> compareValues(
            (b as Profile).createdAt?.seconds ?: 0L,
            (a as Profile).createdAt?.seconds ?: 0L,
        )
        12 -> compareValues((b as Pair<*, Int>).second, (a as Pair<*, Int>).second)
        // Nearest first; a null km becomes Double.MAX_VALUE and sorts last.
        13 -> compareValues(
            (a as GardeRow).km ?: Double.MAX_VALUE,
            (b as GardeRow).km ?: Double.MAX_VALUE,
        )
        14 -> compareValues((b as Profile).isSponsoredActive, (a as Profile).isSponsoredActive)
        // Zero-count categories go last; a stable sort keeps the others in their order.
        15 -> compareValues(
            (a as CategoryUiModel).count == 0,
            (b as CategoryUiModel).count == 0,
        )
        16 -> (a as Scope).scopeUri.compareTo((b as Scope).scopeUri)
        17 -> (a as Scope).scopeUri.compareTo((b as Scope).scopeUri)
        18 -> compareValues((a as Map.Entry<Int, *>).key, (b as Map.Entry<Int, *>).key)
        19 -> compareValues((a as Map.Entry<Int, *>).key, (b as Map.Entry<Int, *>).key)
        20 -> compareValues((a as x5.e_2).name, (b as x5.e_2).name)
        21 -> compareValues((a as x5.g_2).name, (b as x5.g_2).name)
        else -> (a as Long).compareTo(b as Long)
    }

    companion object {
        val INSTANCE_A = SortComparator(16)
        /**
         * Kind 22 has no branch, so INSTANCE_B compares Long values.
         */
        val INSTANCE_B = SortComparator(22)
    }
}
