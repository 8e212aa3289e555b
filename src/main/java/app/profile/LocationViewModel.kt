/*
 * Drives a city-based discovery screen through one MutableStateFlow of DiscoverUiState. The init
 * coroutine loads the category directory snapshot once and stores it in cityFilter. From it, the
 * coroutine builds the current city's feed, ranked by engagement and with paid ads mixed in.
 * selectCity and search later read that same snapshot, so until it loads they work on
 * CategoryDirectorySnapshot.EMPTY. trackedIds holds the ranked ids of the city on screen, and
 * trackImpression uses them to record a second, prefixed exposure.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.CategoryDirectorySnapshot
import app.directory2.LocationRepository
import app.directory2.PaidAdCache
import app.directory2.PostRepository
import app.directory2.ProfileRepository
import app.engagement.EngagementStore
import app.engagement.ExposureTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.HashSet

class LocationViewModel(
   val  directory:      ProfileRepository,

    val engagement: EngagementStore,
    val exposure:   ExposureTracker,
    val locationRepository: LocationRepository,
    private val ads:        PaidAdCache,
val   extJobs:    PostRepository,
) : ViewModel() {

    /**
     * Changed through update, which applies each change atomically, so the coroutines launched
     * here do not overwrite each other's fields.
     */
    internal val _state = MutableStateFlow(DiscoverUiState())
    val state: StateFlow<DiscoverUiState> = _state.asStateFlow()

    companion object {
        @JvmField
        val startTime = System.currentTimeMillis()
    }

    /**
     * The pending debounced search; each new search call cancels it, so only the latest query
     * finishes.
     */
    private var searchJob: Job? = null
    /**
     * Ids of the current city's ranked feed without ads; cleared and refilled on each feed load.
     */
    private val trackedIds = HashSet<String>()
    var cityFilter: CategoryDirectorySnapshot = CategoryDirectorySnapshot.EMPTY

    init {
        // Read before the suspending loads so that a city selected in the meantime can be detected
        // afterwards.
        val initialCity = _state.value.city
        viewModelScope.launch {
            val snapshot = directory.loadCategoryDirectory()
            cityFilter = snapshot
            // A blank city name falls back to "Brazzaville".
            val city   = locationRepository.getCityName().ifBlank { "Brazzaville" }
            val feed   = snapshot.cityFeed(city)
            val ranked = engagement.rankCityFeed(feed)
            // Sponsored items are the sponsored ones of the ranked feed, not of the feed with ads mixed in.
            val sponsored = ranked.filter { it.isSponsoredActive }.take(2)

            // Run before mixIntoFeed on every feed load, here and in selectCity.
            ads.ensurePopulated()

            val mixed = ads.mixIntoFeed(ranked)
            // A city chosen meanwhile is kept and reloaded from the loaded snapshot.
            if (_state.value.city != initialCity) {
                _state.update { it.copy(trending = engagement.getTrending(20)) }
                // cityFilter is now set, so this rebuilds the chosen city's feed from the loaded
                // snapshot, unless the state already holds a non-empty feed for it.
                selectCity(_state.value.city.orEmpty())
                return@launch
            }
            trackedIds.clear()
            trackedIds += ranked.map { it.id }

            _state.update {
                it.copy(
                    loading  = false,
                    city     = city,
                    feed     = mixed,
                    sponsored = sponsored,
                    count    = directory.countForCity(city),
                    extJobs  = extJobs.jobCountForCity(city),
                    kids     = snapshot.cityCategories(city, ProfileCategoryIds.CHILDCARE),
                    health   = snapshot.cityCategories(city, ProfileCategoryIds.HEALTH_STRUCTURES),
                    trending = engagement.getTrending(20),
                )
            }
        }
    }

    /**
     * Prunes exposure records against the current time when the view model is destroyed.
     */
    override fun onCleared() {
        val now = System.currentTimeMillis()
        exposure.prune(now)
    }

    /**
     * Stores the query at once, then waits 220 ms and searches cityFilter for at most 50 results.
     * A call made during the wait cancels the earlier one, so typing "pha" then "phar" quickly
     * runs only the "phar" search. A blank query clears results and suggestions without searching.
     */
    fun search(q: String) {
        _state.update { it.copy(query = q) }
        searchJob?.cancel()
        if (q.isBlank()) {
            _state.update { it.copy(searchResults = emptyList(), suggestions = emptyList()) }
            return
        }
        searchJob = viewModelScope.launch {
            delay(220)
            val results = cityFilter.search(q, limit = 50)
            _state.update {
                it.copy(
                    searchResults = results,
                    suggestions    = engagement.getSuggestions(q),
                )
            }
        }
    }

    /**
     * Records that the shown profile [id] was opened (a consult, which raises its categories' and
     * terms' affinity and puts it first among the recents). An id not shown on the screen is ignored.
     */
    fun select(id: String) {
        val ui = _state.value
        // Lists are checked in the order sponsored, feed, instant, search results, so an id
        // present in several lists resolves to its first occurrence.
        val profile = (ui.sponsored + ui.feed + ui.instant + ui.searchResults).firstOrNull { it.id == id } ?: return
        engagement.recordConsult(profile)
    }

    /**
     * Every impression is recorded under the plain id; an id in the current ranked feed is also
     * recorded as "sp:" plus the id, so "42" yields both "42" and "sp:42".
     */
    fun trackImpression(id: String) {
        exposure.recordExposure(id)
        // Track sponsored separately
        if (id in trackedIds) exposure.recordExposure("sp:$id")
    }

    fun selectCity(city: String) {
        // Blank input and "Congo" both map to "Brazzaville".
        val c = city.takeIf { it.isNotBlank() && it != "Congo" } ?: "Brazzaville"
        // Skips reloading when this city is already shown with a non-empty feed.
        if (_state.value.city == c && _state.value.feed.isNotEmpty()) return
        // Resets extJobs to 0 and sets loading until the feed coroutine below finishes.
        _state.update { it.copy(city = c, loading = true, extJobs = 0) }

        // Feed of the selected city
        viewModelScope.launch {
            // The two coroutines run independently, so the counters may arrive before or after the
            // feed.
            val feed   = cityFilter.cityFeed(c)
            val ranked = engagement.rankCityFeed(feed)

            ads.ensurePopulated()
            val mixed = ads.mixIntoFeed(ranked)

            // trackedIds is replaced only if the user has not switched city during the load.
            if (_state.value.city == c) {
                trackedIds.clear()
                trackedIds += ranked.map { it.id }
            }

            // A city selected meanwhile keeps its own feed and counters.
            _state.update { if (it.city != c) it else it.copy(
                feed      = mixed,
                sponsored = ranked.filter { it.isSponsoredActive }.take(2),
                loading   = false,
            )}
        }

        // Counters and categories of the selected city
        viewModelScope.launch {
            // Counters and categories are dropped if another city was selected before this
            // coroutine ran.
            _state.update { if (it.city != c) it else it.copy(
                count     = directory.countForCity(c),
                extJobs   = extJobs.jobCountForCity(c),
                kids      = cityFilter.cityCategories(c, ProfileCategoryIds.CHILDCARE),
                health    = cityFilter.cityCategories(c, ProfileCategoryIds.HEALTH_STRUCTURES),
            )}
        }
    }
}
