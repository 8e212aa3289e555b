package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.profile.HomeViewModel2
import app.profile.LocationSearchViewModel

/**
 * The home tab (route `home`) in the compiled form that RouteContent kind 2 calls: ten navigation
 * callbacks, the home view model, an optional modifier, the composer and the changed flags. It
 * takes the location view model from the same ViewModelStoreOwner and hands on to
 * DirectoryScreenKt.DirectoryScreen, the body of the home screen, with the arguments in the order
 * that ScreenActions (its restart lambda) passes them.
 */
fun HomeScreen(
    onOpenSearch: () -> Any?,
    onOpenLink: (Any?) -> Any?,
    onOpenSector: (Any?) -> Any?,
    onSearchInCity: (Any?) -> Any?,
    onOpenProfile: (Any?) -> Any?,
    onCall: (Any?) -> Any?,
    onOpenCategories: (Any?) -> Any?,
    onOpenGardes: () -> Any?,
    onOpenAccount: () -> Any?,
    onOpenInbox: () -> Any?,
    viewModel: HomeViewModel2,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val body: @Composable () -> Unit = {
        val locationViewModel: LocationSearchViewModel = hiltViewModel()
        DirectoryScreenKt.DirectoryScreen(
            onOpenSearch, onOpenLink, onOpenSector, onSearchInCity, onOpenProfile, onCall,
            onOpenCategories, onOpenGardes, onOpenAccount, onOpenInbox, viewModel, locationViewModel,
            currentComposer, 1,
        )
    }
    @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 1)
}
