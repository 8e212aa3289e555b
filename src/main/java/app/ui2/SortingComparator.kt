/*
 * Adapts several sort rules to one Comparator<Any>, where the constructor's kind decides how
 * delegate and both items are cast and how ties are broken. Most kinds ask the delegate comparator
 * first and compare a field of the items only when it returns 0. Kind 7 uses no comparator and
 * ranks pairs by how many delegate elements equal each match's category. A kind that does not fit
 * the items or delegate fails with a ClassCastException at the first comparison.
 */
package app.ui2

import app.profile.GardeRow
import app.profile.ProfileComparator
import app.ranking.ProfileMatch
import app.ranking.SectionQuota
import app.ranking.SectionType
import app.sort.SortComparator
import app.util.AppHelpers
import com.evletia.annuairepro242.data.model.CategoryUiModel
import com.evletia.annuairepro242.data.model.Profile
import app.common.j_2
import je.k_2

// Chained comparators: [kind] selects the primary comparison held in [delegate] and its tie-breaker.
class SortingComparator(
    val delegate: Any,
    val kind: Int,
) : Comparator<Any> {
    /**
     * Wraps a comparator with kind 5, which goes to the else branch.
     */
    constructor(comparator: Comparator<*>) : this(comparator, 5)

    override fun compare(o1: Any, o2: Any): Int {
        when (kind) {
            0 -> {
                var result =
                    (delegate as ProfileDistanceComparator).compare(o1, o2)
                if (result == 0) {
                    // o2's timestamp is passed first, so ties run opposite to compareNullable's
                    // own argument order. A missing createdAt counts as 0.
                    val t1 = (o2 as ProfileItem).profile.createdAt?.seconds ?: 0L
                    val t2 = (o1 as ProfileItem).profile.createdAt?.seconds ?: 0L
                    result = AppHelpers.compareNullable(t1, t2)
                }
                return result
            }
            1 -> {
                val result =
                    (delegate as SortComparator).compare(o1, o2)
                return if (result == 0)
                    // This tie-break is also reversed, because o2's reviewCount is passed first.
                    AppHelpers.compareNullable(
                        (o2 as Profile).reviewCount,
                        (o1 as Profile).reviewCount
                    )
                else
                    result
            }
            2 -> {
                val result =
                    (delegate as ProfileComparator).compare(o1, o2)
                return if (result == 0)
                    // Ties fall back to the item name, with o1's name passed first.
                    AppHelpers.compareNullable(
                        (o1 as GardeRow).item.name,
                        (o2 as GardeRow).item.name
                    )
                else
                    result
            }
            3 -> {
                val result =
                    (delegate as SortComparator).compare(o1, o2)
                return if (result == 0)
                    // Ties fall back to the categories' order field, with o1 first.
                    AppHelpers.compareNullable(
                        (o1 as CategoryUiModel).order,
                        (o2 as CategoryUiModel).order
                    )
                else
                    result
            }
            7 -> {
                val matchA = (o1 as j_2).second as ProfileMatch
                // Here the delegate is iterated as strings, not used as a comparator.
                val zoneSet = delegate as k_2<*>?
                var scoreA = 0
                // Each score counts the elements equal to the match's category. With elements "A"
                // and "B", category "A" scores 1 and category "C" scores 0. An empty delegate
                // leaves both scores at 0.
                if (zoneSet == null || zoneSet.isEmpty() != true) {
                    for (zoneA in zoneSet!!) {
                        if ((zoneA as String) == matchA.category) {
                            scoreA++
                            if (scoreA < 0) {
                                g8.a_2.W()
                            }
                        }
                    }
                }
                val matchB = (o2 as j_2).second as ProfileMatch
                var scoreB = 0
                if (zoneSet == null || zoneSet.isEmpty() != true) {
                    for (zoneB in zoneSet!!) {
                        if ((zoneB as String) == matchB.category) {
                            scoreB++
                            if (scoreB < 0) {
                                g8.a_2.W()
                            }
                        }
                    }
                }
                // Scores are passed with o1 first, unlike the reversed tie-breaks of kinds 0 and 1
                // and of the else branch.
                return AppHelpers.compareNullable(scoreA, scoreB)
            }
            else -> {
                val result =
                    (delegate as SectionQuota).compare(o1 as SectionType, o2 as SectionType)
                return if (result == 0)
                    // Sections that tie under SectionQuota fall back to weight, with o2's weight
                    // passed first.
                    AppHelpers.compareNullable(
                        (o2 as SectionType).weight,
                        (o1 as SectionType).weight
                    )
                else
                    result
            }
        }
    }
}
