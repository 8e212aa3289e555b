/*
 * Holds one immutable snapshot of the jobs screen and derives the visible lists from it.
 * filteredJobs, filteredPros and filteredPosts each apply the contract, query and filter-tab rules
 * to their own source list, using the snapshot's now as the clock. The other helpers call these
 * again on every use and then split or count the results.
 */
package app.ui2

import app.database.UserLocation
import app.directory2.ExtJob
import app.directory2.UserPost

data class JobsUi(
    val loading: Boolean,
    val cities: List<String>,
    val pros: List<ProfileItem>,
    val ext: List<ExtJob>,
    val posts: List<UserPost>,
    val myCats: Set<String>,
    val contract: String?,
    val filter: FilterType,
    val sort: SortOrder,
    val query: String,
    val saved: Set<String>,
    val location: UserLocation,
    val now: Long,
) {

    /**
     * A job is kept only when three checks pass: the contract matches (or none is chosen), the tab
     * rule holds, and the query matches. The kept jobs are then ordered by sort.
     */
    fun filteredJobs(): List<ExtJob> {
        return ext.filter {
            val contractOk = contract == null || it.contract == contract
            // The query and the searched text both go through toSlug, so they are compared in the
            // same form. A blank query matches every job.
            val q = toSlug(query)
            val qh = if (q.isBlank() || toSlug(
                    "${it.title} ${it.company} ${it.city} ${it.getFacts()["metier"] ?: ""}"
                ).contains(q, false)
            ) true else false
            val sourceOk = when (filter) {
                // RECENT keeps jobs first seen less than 24 hours (86,400,000 ms) before now.
                FilterType.RECENT -> now - it.firstSeen < 24L * 60 * 60 * 1000
                FilterType.FOR_YOU -> it.cats.intersect<String>(myCats)
                    .isNotEmpty()
                FilterType.SAVED -> it.id in saved
                // The range is inclusive, so deadlines already past are dropped. With now = 0, a
                // deadline of 432,000,000 is kept and 432,000,001 is not.
                FilterType.SOON -> it.deadline in now .. now + 5L * 24 * 60 * 60 * 1000
                else -> true
            }

            contractOk && sourceOk && qh
        }.let { list ->
            when (sort) {
                SortOrder.NEWEST -> list.sortedByDescending { it.firstSeen }
                SortOrder.DEADLINE -> list.sortedBy { it.deadline }
            }
        }
    }


    /**
     * Each call rebuilds all three filtered lists.
     */
    fun visibleCount(): Int = filteredPros().size + filteredJobs().size + filteredPosts().size

    /**
     * Counts the raw lists, ignoring every filter.
     */
    fun totalCount() = pros.size + ext.size + posts.size

    /**
     * Profiles appear only outside the SAVED, SOON and FOR_YOU tabs, and only when contract is
     * null or "Stage". With "Stage", only offers whose type is "stage" (any case) remain.
     */
    fun filteredPros(): List<ProfileItem> {
        val f = filter
        return when {
            f == FilterType.SAVED || f == FilterType.SOON || f == FilterType.FOR_YOU -> emptyList()
            contract != null && contract != "Stage" -> emptyList()
            else -> toSlug(query).let { q ->
                pros.filter { p ->
                    (contract == null || p.offer.type.equals("stage", ignoreCase = true))
                            && (q.isBlank() || toSlug("${p.offer.titre} ${p.profile.name}").contains(q, false))
                }
            }
        }
    }


    fun filteredPosts(): List<UserPost> {
        val list = posts.filter {
            val contractOk = contract == null || it.contract == contract
            val q = toSlug(query)
            val qh = if (q.isBlank() || toSlug(
                    "${it.title} ${it.metierLabel} ${it.author} ${it.city} ${it.district}"
                ).contains(q, false)
            ) true else false
            val sourceOk = when (filter) {
                FilterType.RECENT -> now - it.createdAt < 24L * 60 * 60 * 1000
                // For posts, FOR_YOU checks a single metier against myCats, while jobs need any
                // shared category.
                FilterType.FOR_YOU -> it.metier in myCats
                FilterType.SAVED -> it.id in saved
                FilterType.SOON -> it.expiresAt in now .. now + 5L * 24 * 60 * 60 * 1000
                else -> true
            }

            contractOk && sourceOk && qh
        }
        return when (sort) {
            SortOrder.NEWEST -> list.sortedByDescending { it.createdAt }
            SortOrder.DEADLINE -> list.sortedBy { it.expiresAt }
        }
    }

    /**
     * Together these split filteredPosts by isRequest: false in the first list, true in the
     * second.
     */
    fun nonArchived() = filteredPosts().filter { !it.isRequest }
    fun archived() = filteredPosts().filter { it.isRequest }

    /**
     * Complement of withMyCategories; a job with no categories always ends up here.
     */
    fun withoutMyCategories() = filteredJobs().filter { job ->
        job.cats.isEmpty() || job.cats.none { it in myCats }
    }

    fun withMyCategories() = filteredJobs().filter { job ->
        job.cats.any { it in myCats }
    }
}
