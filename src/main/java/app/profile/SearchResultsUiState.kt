/*
 * Immutable snapshot of the search results screen: results, loading flags for the first and later
 * pages, query with a suggested correction, filters, user location and pagination. Defaults
 * describe a first load in progress with nothing more to load.
 */
package app.profile

import app.database.UserLocation
import com.evletia.annuairepro242.data.model.Profile

data class SearchResultsUiState(
    val results: List<Profile> = emptyList(),
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
    val query: String = "",
    val didYouMean: String? = null,
    val city: String = "",
    val pageCount: Int = 0,
    val showInterstitial: Boolean = false,
    val activeFilters: SearchFilters = SearchFilters(),
    val userLat: Double? = null,
    val userLng: Double? = null,
    val userLocation: UserLocation = UserLocation.UNKNOWN,
    val canLoadMore: Boolean = false,
    /** Set when the results should be fetched again (handled by onRefreshRequested). */
    val refreshRequested: Boolean = false,
)
