package app.profile

import app.database.UserLocation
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
)
