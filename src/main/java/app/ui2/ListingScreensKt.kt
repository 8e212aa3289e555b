package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.profile.LocationSearchViewModel
import app.profile.SearchViewModel
import com.evletia.annuairepro242.data.model.CategoryUiModel

/** Listing composables in compiled form, as the lambda groups call them with an explicit composer. */
object ListingScreensKt {
    /**
     * The search results screen (ProfileContent) for query and city; null view models take the
     * screen's defaults (hiltViewModel()).
     */
    @JvmStatic
    fun ProfileSections(
        query: String,
        city: String,
        onBack: () -> Any?,
        onItemClick: Function1<*, *>,
        onFilterClick: Function1<*, *>,
        onLoadMore: () -> Any?,
        searchViewModel: SearchViewModel?,
        locationViewModel: LocationSearchViewModel?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = {
            val search = searchViewModel ?: hiltViewModel()
            val back = { onBack(); Unit }
            // The screen hands on the tapped row's index; the route takes that row's profile id.
            val item = { i: Int -> (onItemClick as (Any?) -> Any?)(search.uiState.value.results[i].id); Unit }
            val filter = { i: Int -> (onFilterClick as (Any?) -> Any?)(i); Unit }
            val more = { onLoadMore(); Unit }
            ProfileContent(query, city, back, item, filter, more, search, locationViewModel ?: hiltViewModel())
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A category card of the directory (renderCategory); a tap runs onClick. */
    @JvmStatic
    fun CategoryItem(category: CategoryUiModel, onClick: () -> Any?, modifier: Modifier, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val content: @Composable () -> Unit = { renderCategory(category, { onClick() }, modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
