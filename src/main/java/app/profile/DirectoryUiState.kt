package app.profile

import app.database.UserLocation
import com.evletia.annuairepro242.data.model.CategoryUiModel
import com.evletia.annuairepro242.data.model.Profile

/**
 * State of a category's professional list (route `category/{categoryId}/{city}`): the profiles in
 * the chosen order, the sub-category chips and the selected one, the notification (muted) and
 * pinned flags, and where the user is.
 */
data class DirectoryUiState(
    val isLoading: Boolean,
    val error: String?,
    val title: String,
    val profiles: List<Profile>,
    val categories: List<CategoryUiModel>,
    val selectedCategory: String?,
    val muted: Boolean,
    val pinned: Boolean,
    val sort: SortOrder,
    val sponsored: List<Profile>,
    val userLocation: UserLocation,
)
