/*
 * Builds one carousel section of a lazy list, nearby profiles or recently viewed ones, depending
 * on which constructor set variant. Each invocation reads the current list from profilesState,
 * turns each entry into a carousel item through ProfileCarousel with the shared distanceEstimator
 * and excludedIds, and passes the items and both click callbacks to
 * ProfileCarousel.CarouselSection. The two constructors take the same arguments and differ only in
 * parameter order, and that order alone picks the variant.
 */
package app.ui2

import app.engagement.ProfileSnapshot
import com.evletia.annuairepro242.data.model.Profile
import app.database.UserLocation

/** Lazy list items for the profiles near the user (variant 0) and the recently viewed profiles (variant 1). */
class NearbyAndRecentItems : (y.b_2, z0.f0_2, Int) -> Unit {
    /**
     * Set only by the constructor: the one taking distanceEstimator before profilesState gives 0,
     * the one taking it last gives 1.
     */
    @JvmField val variant: Int
    @JvmField val onItemClick: (Any?) -> Unit
    @JvmField val onMoreClick: (Any?) -> Unit
    @JvmField val distanceEstimator: UserLocation
    /**
     * Read through an unchecked cast: it must hold Profile elements for variant 0 and
     * ProfileSnapshot elements for variant 1, or the mapping fails with a ClassCastException.
     */
    @JvmField val profilesState: z0.k2_2
    @JvmField val excludedIds: Set<String>

    constructor(
        onItemClick: (Any?) -> Unit,
        onMoreClick: (Any?) -> Unit,
        distanceEstimator: UserLocation,
        profilesState: z0.k2_2,
        excludedIds: Set<String>,
    ) {
        variant = 0
        this.onItemClick = onItemClick
        this.onMoreClick = onMoreClick
        this.distanceEstimator = distanceEstimator
        this.profilesState = profilesState
        this.excludedIds = excludedIds
    }

    constructor(
        onItemClick: (Any?) -> Unit,
        onMoreClick: (Any?) -> Unit,
        profilesState: z0.k2_2,
        excludedIds: Set<String>,
        distanceEstimator: UserLocation,
    ) {
        variant = 1
        this.onItemClick = onItemClick
        this.onMoreClick = onMoreClick
        this.profilesState = profilesState
        this.excludedIds = excludedIds
        this.distanceEstimator = distanceEstimator
    }

    override fun invoke(item: y.b_2, composer: z0.f0_2, i: Int) {
        when (variant) {
            0 -> {
                // The section is drawn unless i masked with 17 equals 16 while composer.skipping
                // is true: i = 16 with skipping true goes to skipToGroupEnd, while i = 0 or 17
                // always draws.
                if ((i and 17) != 16 || !composer.skipping) {
                    // Nearby profiles are neither filtered nor capped here; excludedIds only goes
                    // into each profileItem.
                    val profiles = (profilesState.value as List<Profile>).map { p ->
                        ProfileCarousel.profileItem(distanceEstimator, excludedIds, p)
                    }
                    // Only this variant can show a subtitle, and only when the location is
                    // approximate.
                    val subtitle = if (distanceEstimator.approximate) "Distances estimées depuis votre quartier" else null
                    ProfileCarousel.CarouselSection(
                        "Près de chez vous",
                        profiles,
                        onItemClick,
                        onMoreClick,
                        subtitle,
                        composer,
                        6,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            else -> {
                if ((i and 17) != 16 || !composer.skipping) {
                    // Excluded ids are removed before the cap, so 20 snapshots with 3 excluded
                    // leave 17 and the first 15 are shown.
                    val filtered = (profilesState.value as List<ProfileSnapshot>)
                        .filter { it.id !in excludedIds }
                        .take(15)
                        .map { p ->
                            ProfileCarousel.snapshotItem(distanceEstimator, excludedIds, p)
                        }
                    ProfileCarousel.CarouselSection(
                        "Vus récemment",
                        filtered,
                        onItemClick,
                        onMoreClick,
                        null,
                        composer,
                        6,
                        16
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
        }
    }
}
