package app.profile

import app.database.UserLocation

/**
 * isLoading defaults to true, so a fresh state shows loading until results arrive; canLoadMore
 * starts false.
 */
data class SearchResultsUiState(
    val results: List<ListingEntity> = emptyList(),
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
    val query: String = "",
    val didYouMean: String? = null,
    val city: String = "",
    val pageCount: Int = 0,
    val showInterstitial: Boolean = false,
    val activeFilters: ActiveFilters = ActiveFilters(),
    val userLat: Double? = null,
    val userLng: Double? = null,
    val userLocation: UserLocation = UserLocation.UNKNOWN,
    val canLoadMore: Boolean = false,
)
