package app.filters

import app.ranking.ProfileMatch

/**
 * Keeps a candidate only while its category appears fewer than twice among the recently placed
 * categories, so one category can't fill the feed.
 */
class SectorRecencyPredicate(private val recentSectors: Collection<String>) : (ProfileMatch) -> Boolean {
    override fun invoke(match: ProfileMatch): Boolean =
        recentSectors.count { it == match.category } < 2
}
