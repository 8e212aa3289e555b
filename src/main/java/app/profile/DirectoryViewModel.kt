/*
 * Keeps the state of a category listing for one city and re-orders it. load asks the profile
 * repository for the city's snapshot and stores it in mutableCategoryItems. It then publishes the
 * filtered and sorted members, the sibling categories and the sponsored ones through mutableState,
 * while setSort re-sorts the list already shown. scoreProfile reads ranking signals from the
 * stored snapshot, so before the first successful load every profile gets the default base. The
 * user location comes from the location repository's flow into the same state and is passed to
 * each sort.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.ExactLocation
import app.database.UserLocation
import app.directory2.CategoryDirectorySnapshot
import app.directory2.CategoryRepository
import app.directory2.LocationRepository
import app.directory2.ProfileRepository
import app.engagement.EngagementStore
import app.engagement.ExposureTracker
import app.ranking.ScoredItem
import app.ranking.SearchTextUtils
import app.ui2.ProfileAction4
import app.sort.SortComparator
import app.ui2.GlowBackdropFunction
import app.ui2.ProfileDistanceComparator
import app.ui2.SortingComparator
import app.util.AppHelpers
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.min

class DirectoryViewModel(
    private val directory: ProfileRepository,
    private val categoryRepository: CategoryRepository,
    private val locationRepository: LocationRepository,
    private val engagement: EngagementStore,
    val exposure: ExposureTracker
) : ViewModel() {

    /**
     * Starts in the loading state, with no profiles, the BEST order and an unknown user location,
     * until load and the location flow fill it.
     */
    @JvmField internal val mutableState = MutableStateFlow(
        DirectoryUiState(
            true,
            null,
            "",
            emptyList(),
            emptyList(),
            null,
            false,
            false,
            SortOrder.BEST,
            emptyList(),
            UserLocation.UNKNOWN
        )
    )
    val state = mutableState.asStateFlow()
    /**
     * The snapshot from the last successful refresh; scoreProfile looks up each profile's signals
     * here, and it stays EMPTY until a load returns.
     */
    internal var  mutableCategoryItems: CategoryDirectorySnapshot = CategoryDirectorySnapshot.EMPTY

    /**
     * Holds the category id of the most recent load call.
     */
    private var query: String = ""

    init {
        // Runs for the view model's lifetime and only replaces userLocation; the list already
        // shown is re-sorted with the new location at the next load or order change.
        viewModelScope.launch {
            locationRepository.locationFlow.collect { location ->
                mutableState.value = mutableState.value.copy(userLocation = location)
            }
        }
    }

    /**
     * Loads the professionals of [categoryId] in [city] (route `category/{categoryId}/{city}`):
     * the city's index from the repository, the category's members in the current sort order
     * (sponsored ones at their slots under BEST), the sector's other categories that have
     * professionals in the city, and the category's active sponsors. A failure keeps what is
     * shown and sets the error.
     */
    fun load(categoryId: String, city: String) {
        query = categoryId
        // Previous profiles stay visible while loading; only the flag and the error are reset.
        mutableState.value = mutableState.value.copy(isLoading = true, error = null)
        viewModelScope.launch {
            try {
                val snapshot = directory.refreshProfiles(city)
                mutableCategoryItems = snapshot
                val category = snapshot.categories[categoryId]
                // A blank city keeps all members of the category; otherwise the city must match
                // ignoring case.
                val members = snapshot.members[categoryId].orEmpty()
                    .filter { city.isBlank() || it.city.equals(city, ignoreCase = true) }
                // Sibling categories are those of the same sector except the one opened, in their
                // order field, handed to cityCategories with the city; an unknown category gives
                // none.
                val related = if (category == null) emptyList() else snapshot.cityCategories(
                    city,
                    snapshot.categories.values
                        .filter { it.sectorId == category.sectorId && it.id != categoryId }
                        .sortedBy { it.order }
                        .map { it.id }
                )
                // State is read again after the suspension, so a sort or location change made
                // during the fetch is used for the new list.
                val current = mutableState.value
                mutableState.value = current.copy(
                    isLoading = false,
                    error = null,
                    title = category?.name ?: categoryId,
                    profiles = sortProfiles(members, current.sort, current.userLocation),
                    categories = related,
                    selectedCategory = categoryId,
                    sponsored = members.filter { it.isSponsoredActive }
                )
                // The category opened is scored and sent with the next /events batch (EventsSync).
                engagement.recordSearch(category?.name ?: categoryId)
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation is rethrown so a cleared view model stops here instead of showing
                // an error.
                throw e
            } catch (e: Exception) {
                // On failure the earlier list, title and categories stay as they were.
                mutableState.value = mutableState.value.copy(
                    isLoading = false,
                    error = e.message ?: "Chargement impossible."
                )
            }
        }
    }

    /** Re-orders the shown list by [sort]; picking the current order does nothing. */
    fun setSort(sort: SortOrder) {
        val current = mutableState.value
        if (current.sort == sort) return
        mutableState.value = current.copy(
            sort = sort,
            profiles = sortProfiles(current.profiles, sort, current.userLocation)
        )
    }

    /**
     * Counts one showing of a sponsored profile ("sp:" key of the exposure tracker), so the
     * rotation of the sponsored slots (GlowBackdropFunction kind 1) favours the less seen ones.
     */
    fun sponsoredSeen(profileId: String) {
        exposure.recordExposure("sp:$profileId")
    }

    // Ranking score from engagement, reviews, verification, availability and proximity
    fun scoreProfile(profile: Profile, location: UserLocation): Double {
        val stats = mutableCategoryItems.signals[profile.id]
        // A missing or negative score falls back to 0.3, and a missing factor to 1.0.
        val base = stats?.score?.takeIf { it >= 0.0 } ?: 0.3
        var score = base * (stats?.factor ?: 1.0)
        if (profile.reviewCount > 0) {
            // Ratings add up to 0.3, reached at 5 stars with 5 or more reviews; 4 stars and 3
            // reviews give 0.24 × 0.6 = 0.144.
            val ratingWeight = profile.rating / 5.0 * 0.3
            score += min(1.0, profile.reviewCount / 5.0) * ratingWeight
        }
        if (profile.isVerified) {
            score += 0.15
        }
        if (profile.isOpenNow || profile.isAvailableNow) {
            score += 0.1
        }
        val distance = distanceTo(profile, location)
        if (distance < Float.MAX_VALUE) {
            // Proximity adds 0.25 at zero metres and halves at 2000 m: with no signals, 4 stars
            // from 3 reviews, verified, open, and 2000 m away, 0.3 + 0.144 + 0.15 + 0.1 + 0.125 =
            // 0.819.
            return 0.25 / (distance / 2000.0 + 1.0) + score
        }
        return score
    }

    fun distanceTo(profile: Profile, location: UserLocation): Float {
        val result = AppHelpers.buildDistanceLabel(profile, location)
        // Float.MAX_VALUE marks a distance that is not exact, and scoreProfile then gives no
        // proximity bonus.
        return (result as? ExactLocation)?.meters ?: Float.MAX_VALUE
    }

    fun sortProfiles(
        profiles: List<Profile>,
        sort: SortOrder,
        location: UserLocation
    ): List<Profile> {
        return when (sort) {
            SortOrder.BEST -> {
                // Active sponsored profiles are kept out of the regular order and placed
                // separately.
                val featured = profiles.filter { it.isSponsoredActive }
                val regular = profiles.filter { !it.isSponsoredActive }.sortedWith(
                    ProfileComparator(this, location, 0
                    )
                )
                val now = System.currentTimeMillis()
                // Every sponsored profile enters with the same score of 1.0, so their order comes
                // from selectDiverse with the kind 1 function at the current time.
                val featuredItems: List<Profile> = SearchTextUtils.selectDiverse(
                    featured.map { ScoredItem(it, it.id, 1.0) },
                    GlowBackdropFunction(this, now, 1),
                    LocationViewModel.startTime,
                    0.0
                )
                // Sponsored profiles take the first two slots, then slots at regular intervals
                val size = profiles.size
                // Slots are computed from the full list size including sponsored ones: 20 profiles
                // give 0, 1, 7, 13, 19; 10 give 0, 1, 7; an empty list still gives 0 and 1.
                val slotPositions = listOf(0, 1) + (
                    if (size <= 0) emptyList()
                    else generateSequence(7) { it + 6 }.takeWhile { it < size }.toList()
                )
                // Only as many sponsored profiles as there are slots are placed; with 4 sponsored
                // and slots 0, 1, 7, the fourth is appended after the regular ones before
                // interleaving.
                val placed = featuredItems.take(slotPositions.size)
                SearchTextUtils.interleave(
                    regular + featuredItems.drop(placed.size),
                    placed,
                    slotPositions
                )
            }

            SortOrder.NEAREST -> profiles.sortedWith(
                ProfileDistanceComparator(
                    this, location)
            )
            SortOrder.RATING -> profiles.sortedWith(
                SortingComparator(
                    SortComparator(10), 1
                )
            )
            SortOrder.NEWEST -> profiles.sortedWith(
                SortComparator(11)
            )
        }
    }

    companion object {
        /** [distanceTo] without a view model, as ProfileDistanceComparator's sort mode 1 reads it. */
        @JvmStatic
        fun distance(profile: Profile, location: UserLocation): Float =
            (AppHelpers.buildDistanceLabel(profile, location) as? ExactLocation)?.meters ?: Float.MAX_VALUE
    }
}
