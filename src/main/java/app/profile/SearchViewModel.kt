package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.PaidAdCache
import app.directory2.ProfileRepository
import app.directory2.ProfileRepository2
import app.engagement.EngagementStore
import app.engagement.ExposureTracker
import app.ranking.SearchTextUtils
import app.sort.SortComparator
import app.util.AppHelpers
import app.database.UserLocation
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Loader for the Results tab. [loadInitial] fetches the profiles for the active criteria and seeds an
 * in-memory list; filtering, sorting and paging then run in memory.
 */
class SearchViewModel(
    val repository: ProfileRepository2,
    private val engagement: EngagementStore,
    private val directory: ProfileRepository,
    private val ads: PaidAdCache,
    @JvmField val exposure: ExposureTracker
) : ViewModel() {

    // paidListings: paid boost listings, held apart from the filtered/sorted list below.
    private val paidListings = MutableStateFlow<List<Profile>>(emptyList())
    val mutableUiState = MutableStateFlow(SearchResultsUiState())
    val uiState: StateFlow<SearchResultsUiState> = mutableUiState.asStateFlow()
    /** The paid listings shown beside the results. */
    val listExtras: StateFlow<List<Profile>> = paidListings.asStateFlow()
    /** Master set of profiles, as last fetched by loadInitial. null = no fetch done yet. */
    var allProfiles: List<Profile>? = null
    /** Pages revealed so far (1 initially, +1 each "See more"). */
    var page = 1

    /**
     * In-memory only: never re-queries Firestore.
     * With [isDistanceSort] the filtered list is returned unsorted.
     */
    fun applyFilters(source: List<Profile>, isDistanceSort: Boolean): List<Profile> {
        val filters = mutableUiState.value.activeFilters
        val origin = mutableUiState.value.userLocation
        val filtered = source.filter { p ->
            if (p.isHidden) return@filter false
            // An empty types or cities set means no restriction on that field.
            if (filters.types.isNotEmpty() && p.type !in filters.types) return@filter false
            if (filters.cities.isNotEmpty() && p.city !in filters.cities) return@filter false
            if (filters.isVerifiedOnly && !p.isVerified) return@filter false
            // A null minRating applies no floor.
            filters.minRating?.let { if (p.rating < it) return@filter false }
            if (filters.isAvailableNow && !p.isAvailableNow) return@filter false
            if (filters.isRecruiting && !p.isRecruiting) return@filter false
            filters.maxDistanceKm?.let { cap ->
                val m = AppHelpers.getDistanceMeters(p, origin) // null when we can't see distance for this profile
                if (m != null && m / 1000f > cap.toFloat()) return@filter false
            }
            true
        }
        // Distance order is left as it is in source; SortComparator is skipped.
        if (isDistanceSort) return filtered
        return filtered.sortedWith(SortComparator(10))
    }

    /**
     * Shows one more page. With a fetched set this only reveals the next page; otherwise more results
     * are loaded, unless two pages are already shown, in which case [showInterstitial] is flagged instead.
     */
    fun loadMore() {
        // Once a set is fetched, paging only reveals more of it in memory.
        if (allProfiles != null) {
            if (mutableUiState.value.canLoadMore) {
                page++
                publishPage()
            }
        } else if (mutableUiState.value.canLoadMore && !mutableUiState.value.isLoadingMore) {
            // Past two pages the interstitial is flagged and nothing more is fetched.
            if (mutableUiState.value.pageCount >= 2) {
                mutableUiState.value = mutableUiState.value.copy(showInterstitial = true)
                return
            }
            // With no fetched set, the repository appends into the shared state.
            viewModelScope.launch { repository.loadMore(mutableUiState) }
        }
    }

    fun recordExposure(id: String, isAd: Boolean) {
        // The prefix keeps an ad and a non-ad exposure of the same id as separate keys.
        exposure.recordExposure((if (isAd) "ad:" else "sp:") + id)
    }

    /** Fetches the profiles for the active criteria. */
    fun loadInitial() {
        viewModelScope.launch {
            allProfiles = repository.getProfiles(mutableUiState.value.activeFilters)
            // A new fetch always restarts at the first page.
            page = 1
            publishPage()
        }
    }

    /** Publishes the first [page] pages (20 results each) of the filtered set. */
    fun publishPage() {
        // Passes true, so results keep the fetched order without SortComparator. With 45 matches
        // and page 2, 40 are shown and canLoadMore is true; at page 3 all 45 are shown and it is
        // false.
        val source = applyFilters(allProfiles ?: emptyList(), true)
        mutableUiState.value = mutableUiState.value.copy(
            results = source.take(page * 20),
            isLoading = false,
            isLoadingMore = false,
            pageCount = page,
            canLoadMore = source.size > page * 20
        )
    }

    /**
     * Loads the results for [query] in [city] (ProfileRepository2.searchProfiles), seen from the
     * given coordinates; the active filters then narrow them in memory.
     */
    fun loadInitial(query: String, city: String, userLat: Double?, userLng: Double?) {
        mutableUiState.value = mutableUiState.value.let {
            it.copy(query = query, city = city, userLat = userLat, userLng = userLng, isLoading = true, error = null,
                userLocation = it.userLocation.copy(lat = userLat, lng = userLng))
        }
        // The user's search, kept with its time for the home's "because you searched" row and the next /events batch (EventsSync).
        if (query.isNotBlank()) {
            synchronized(engagement.recentSearches) { engagement.recentSearches.add(query.trim() to System.currentTimeMillis()) }
            engagement.persist()
        }
        viewModelScope.launch {
            val found = try {
                repository.searchProfiles(query.trim(), city)
            } catch (e: Exception) {
                mutableUiState.value = mutableUiState.value.copy(isLoading = false, error = e.message)
                return@launch
            }
            ads.ensurePopulated()
            allProfiles = ads.mixIntoFeed(withSponsoredSlots(found))
            page = 1
            publishPage()
        }
    }

    /**
     * The matches with their actively sponsored profiles at the slots 0, 1, 9, 17… (the least
     * exposed first, each exposure counted under "sp:"); the other matches keep their order.
     */
    private fun withSponsoredSlots(found: List<Profile>): List<Profile> {
        val slots = listOf(0, 1) + generateSequence(9) { it + 8 }.takeWhile { it < found.size }
        val now = System.currentTimeMillis()
        val picked = found.filter { it.isSponsoredActive }.sortedBy { exposure.scoreOf("sp:" + it.id, now) }.take(slots.size)
        picked.forEach { recordExposure(it.id, false) }
        return SearchTextUtils.interleave(found.filter { it !in picked }, picked, slots)
    }

    /** Fetches the current query again. */
    private fun reload() = mutableUiState.value.let { loadInitial(it.query, it.city, it.userLat, it.userLng) }

    /** New origin for the distance filter; a fetched set is filtered again from it. */
    fun updateLocation(location: UserLocation) {
        mutableUiState.value = mutableUiState.value.copy(
            userLocation = location, userLat = location.lat, userLng = location.lng
        )
        if (allProfiles != null) publishPage()
    }

    /** Fetches again when [state] asks for a refresh, clearing the request. */
    fun onRefreshRequested(state: SearchResultsUiState) {
        if (!state.refreshRequested) return
        mutableUiState.value = mutableUiState.value.copy(refreshRequested = false, isLoading = true)
        reload()
    }

    /** Clears the error and fetches again. */
    fun retry() {
        mutableUiState.value = mutableUiState.value.copy(error = null, isLoading = true)
        reload()
    }

    /** Applies the active filters to the fetched set, from the given coordinates. */
    fun applyFilters(userLat: Double?, userLng: Double?) {
        mutableUiState.value = mutableUiState.value.let {
            it.copy(userLat = userLat, userLng = userLng, userLocation = it.userLocation.copy(lat = userLat, lng = userLng))
        }
        page = 1
        if (allProfiles != null) publishPage() else reload()
    }
}
