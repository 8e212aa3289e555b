/*
 * Bundles one city's profiles with their stats, new-profile ids, spotlight windows and search
 * trends. activeProfiles maps the spotlight windows that cover now to profiles, and EMPTY offers a
 * blank catalog.
 */
package app.directory2

import com.evletia.annuairepro242.data.model.Profile
import app.engagement.ProfileStats

data class CityCatalog(
    val city: String,
    val builtAt: Long,
    @JvmField val profiles: List<Profile>,
    val signals: Map<String, ProfileStats>,
    val isNew: Set<String>,
    val spotlight: List<SpotlightWindow>,
    val spotlightFallback: List<String>,
    val trendingSearches: List<Pair<String, Int>>,
    val districtTrends: Map<String, List<Pair<String, Int>>>,
) {
    /** Entrées spotlight actives à l'instant T (from <= now < to). */
    fun activeProfiles(now: Long = System.currentTimeMillis()): List<Profile> {
        // With duplicate ids, the last profile wins, and spotlight ids with no matching profile
        // are dropped.
        val byId = profiles.associateBy { it.id }
        val active = spotlight.filter { it.from <= now && now < it.to }.mapNotNull { byId[it.id] }
        // The fallback ids are used only when no window is active or none resolves to a profile.
        val result = active.ifEmpty { spotlightFallback.mapNotNull { byId[it] } }
        return result.take(3)
    }

    companion object {
        val EMPTY = CityCatalog(
            "", 0L, emptyList(), emptyMap(), emptySet(), emptyList(), emptyList(), emptyList(), emptyMap(),
        )
    }
}
