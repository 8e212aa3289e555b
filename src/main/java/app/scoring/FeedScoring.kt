package app.scoring

import app.ranking.ProfileMatch
import util.boostFor

/**
 * A small per-session shuffle added to a feed score: up to 0.25, fixed by the profile id and the
 * session start, so the order is stable within a session and changes between sessions.
 */
fun recencyBoost(id: String, sessionStart: Long): Double = boostFor(id, sessionStart) * 0.25

/**
 * Penalty for a candidate that repeats the recent picks: 0.04 for each recent pick of the same
 * category and 0.02 for each one of the same sector.
 */
fun recentPenalty(match: ProfileMatch, recent: Collection<ProfileMatch>): Double {
    var penalty = 0.0
    for (r in recent) {
        if (match.category.isNotEmpty() && r.category == match.category) penalty += 0.04
        if (match.sector.isNotEmpty() && r.sector == match.sector) penalty += 0.02
    }
    return penalty
}
