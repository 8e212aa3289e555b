package app.profile

import com.evletia.annuairepro242.data.model.AdBannerState

/**
 * State of HomeViewModel2's card listing: the city's cards, with the live ads put first in
 * resultCards, the home banner and the active search filters.
 */
data class RenderCardUri(
    val cards: List<Listing>,
    val pages: HomePages,
    val isLoading: Boolean,
    val errorMessage: String?,
    val city: String,
    val resultCards: List<Listing>,
    val favoriteCards: List<Listing>,
    val favoritesOnly: Boolean,
    val suggestion: String?,
    val banner: AdBannerState,
    val liveAds: List<Listing>,
    val filters: SearchFilters,
)
