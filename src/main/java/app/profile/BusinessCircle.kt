package app.profile

import app.directory2.ProfileRepository
import com.evletia.annuairepro242.data.model.Profile

/** The visible profiles of one city, from the directory snapshot. */
data class CityDirectory(val city: String, val profiles: List<Profile>)

/** The city's visible profiles from the category directory (loaded or refreshed as needed). */
internal suspend fun ProfileRepository.forCity(city: String): CityDirectory =
    CityDirectory(city, loadCategoryDirectory().cityFeed(city))

/**
 * The "Business Circle" shown on a profile: first the profiles of the city that share a category
 * with [profile], then, as alternates, the others of its district. Each list puts active sponsors
 * first, then the best composite score, and holds at most 8; [profile] itself is never in them.
 */
internal fun buildCircle(directory: CityDirectory, profile: Profile): Pair<List<Profile>, List<Profile>> {
    val order = compareByDescending<Profile> { it.isSponsoredActive }.thenByDescending { it.compositeScore }
    val others = directory.profiles.filter { it.id != profile.id && !it.isHidden }
    val categories = profile.categories.map { it.lowercase() }.toSet()
    val circle = others.filter { p -> p.categories.any { it.lowercase() in categories } }
        .sortedWith(order)
        .take(8)
    val inCircle = circle.map { it.id }.toSet()
    val alternates = others.filter { it.id !in inCircle }
        .filter { profile.district.isNotBlank() && it.district.equals(profile.district, ignoreCase = true) }
        .sortedWith(order)
        .take(8)
    return circle to alternates
}

/** How much the ad [id] was already shown (its decayed "ad:" exposure): more shown, less picked. */
internal fun DiscoverViewModel.penaltyFor(id: String, now: Long): Double = exposure.scoreOf("ad:$id", now)
