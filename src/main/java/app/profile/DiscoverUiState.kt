package app.profile

import app.database.UserLocation
import com.evletia.annuairepro242.data.model.CategoryUiModel
import com.evletia.annuairepro242.data.model.Profile

/**
 * No field has a default, so every construction must supply all fourteen values.
 */
data class DiscoverUiState(
    val loading: Boolean,
    val city: String?,
    val feed: List<Profile>,
    val shown: Int,
    val total: Int,
    val topCategories: List<String>,
    val query: String,
    val instant: List<Profile>,
    val suggestions: List<String>,
    val location: UserLocation,
    val jobs: Int,
    val extJobs: Int,
    val banners: List<Any>,
    val sponsored: List<Profile>,
    /** Visible profiles of the city, as countForCity gives it. */
    val count: Int = 0,
    /** Childcare categories of the city that have profiles (ProfileCategoryIds.CHILDCARE). */
    val kids: List<CategoryUiModel> = emptyList(),
    /** Health-structure categories of the city that have profiles. */
    val health: List<CategoryUiModel> = emptyList(),
    /** The user's strongest learned terms. */
    val trending: List<String> = emptyList(),
    /** Profiles matching query in the city snapshot. */
    val searchResults: List<Profile> = emptyList(),
) {
    /** The state before the first load: loading, no city, nothing listed, location unknown. */
    constructor() : this(
        loading = true, city = null, feed = emptyList(), shown = 0, total = 0, topCategories = emptyList(),
        query = "", instant = emptyList(), suggestions = emptyList(), location = UserLocation.UNKNOWN,
        jobs = 0, extJobs = 0, banners = emptyList(), sponsored = emptyList(),
    )
}
