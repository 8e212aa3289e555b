// Bodies of the DirectoryCoroutine lambda group that nothing in the app calls. They read members
// that no file declares (DiscoverViewModel.loadMore, SearchViewModel.prefs, ApiRequestHolder,
// StartupViewModel.uiState, reload and fetchValue, app.util.normalize), so their types are
// unknown. Kept here, left out of the build.
package app.directory

import app.database.UserLocation
import app.profile.SearchViewModel
import app.profile.DiscoverViewModel
import app.profile.LocationUiState
import app.profile.MonEspaceUiState
import app.profile.SearchResultsUiState
import app.profile.ApiRequestHolder
import app.util.normalize

// class DirectoryCoroutine {
    private suspend fun selectProfiles(vm: DiscoverViewModel, ui: MutableState<MonEspaceUiState>) {
        // Loading more is launched only when the user is both signed in and has a profile; in any
        // other case the call does nothing.
        if (ui.value.isLoggedIn && ui.value.hasProfile) {
            vm.viewModelScope.launch { vm.loadMore() }
        }
    }

    private suspend fun persistCity(vm: SearchViewModel, state: MutableState<LocationUiState>) {
        val prefs = vm.prefs
        val city = state.value.city
        // A blank city or the country-level "Congo" is not written, so the stored city keeps its
        // earlier value; the district below is saved on its own whenever it is non-blank.
        if (!city.isBlank() && city != "Congo") {
            prefs.edit().putString("city", city).apply()
        }
        val district = state.value.district
        if (!district.isBlank()) {
            prefs.edit().putString("district", district).apply()
        }
    }

    private suspend fun matchByTerm(term: String?, candidates: MutableState<List<Profile>>): List<Profile> {
        if (term == null) return emptyList()
        val profiles = candidates.value
        val normalized = normalize(term)
        // A blank term must stop here: every string contains the empty string, so without this
        // check every profile would match.
        if (normalized.isBlank()) return emptyList()
        val matching = arrayListOf<Profile>()
        profiles.forEach { profile ->
            val fields = profile.categories + profile.tags + listOf(profile.secteur, profile.name)
            // Both sides go through normalize, and the match is case-sensitive on those normalized
            // forms; a profile counts once however many of its fields hit.
            val hit = fields.any { field -> normalize(field).contains(normalized, false) }
            if (hit) {
                matching.add(profile)
            }
        }
        // Matches keep candidate order and are capped at ten; for example, 14 hits give the first
        // 10.
        return matching.take(10)
    }

    private suspend fun launchAdminAction(req: ApiRequestHolder, adminId: String) {
        req.viewModelScope.launch { req.performAdminAction(adminId) }
    }

    private suspend fun applyUserLocation(viewModel: StartupViewModel, location: UserLocation) {
        val uiState = viewModel.uiState
        // Writing only when the location differs avoids emitting an equal state, and copying its
        // latitude and longitude keeps those fields in step with userLocation.
        if (uiState.value.userLocation != location) {
            uiState.value = uiState.value.copy(
                latitude = location.latitude,
                longitude = location.longitude,
                userLocation = location
            )
        }
    }

    private suspend fun clearStartupError(viewModel: StartupViewModel, state: MutableState<SearchResultsUiState>) {
        if (state.value.isError) {
            val uiState = viewModel.uiState
            // The error flag is cleared before reload is launched, so the state no longer shows
            // the error while reloading runs.
            uiState.value = uiState.value.copy(isError = false)
            viewModel.viewModelScope.launch { viewModel.reload() }
        }
    }

    private suspend fun toggleRequest(context: StartupViewModel, request: Profile) {
        context.fetchValue(request.id, false)
    }
