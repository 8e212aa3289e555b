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
    @JvmField val muted: Boolean,
    @JvmField val pinned: Boolean,
    val sort: SortOrder,
    val sponsored: List<Profile>,
    val userLocation: UserLocation,
) {
    companion object {
        /**
         * Compiled form of copy with a default mask (bit i set = field i keeps its value), as
         * StateUpdateLambda calls it to flip [muted] or [pinned].
         */
        @JvmStatic
        fun `copy$default`(
            s: DirectoryUiState, isLoading: Boolean, error: String?, title: String?, profiles: List<Profile>?,
            categories: List<CategoryUiModel>?, selectedCategory: String?, muted: Boolean, pinned: Boolean,
            sort: SortOrder?, sponsored: List<Profile>?, userLocation: UserLocation?, mask: Int,
        ): DirectoryUiState = DirectoryUiState(
            if (mask and 1 != 0) s.isLoading else isLoading,
            if (mask and 2 != 0) s.error else error,
            if (mask and 4 != 0) s.title else title!!,
            if (mask and 8 != 0) s.profiles else profiles!!,
            if (mask and 16 != 0) s.categories else categories!!,
            if (mask and 32 != 0) s.selectedCategory else selectedCategory,
            if (mask and 64 != 0) s.muted else muted,
            if (mask and 128 != 0) s.pinned else pinned,
            if (mask and 256 != 0) s.sort else sort!!,
            if (mask and 512 != 0) s.sponsored else sponsored!!,
            if (mask and 1024 != 0) s.userLocation else userLocation!!,
        )
    }
}
