package app.ui2

import app.directory2.JobAlertPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Returns a coroutine block that fills the state once; loading ends even when settings could not
 * be fetched.
 */
internal fun loadJobAlerts(viewModel: JobAlertsViewModel2): suspend CoroutineScope.() -> Unit = {
    val profileCity = viewModel.location.locationFlow.value.city
    // The country name is not a usable city.
    val city = if (profileCity.isBlank() || profileCity == "Congo") "Brazzaville" else profileCity
    val settings = viewModel.jobs.fetchJobPrefs()
    // A failed category load falls back to an empty list.
    val categoryOptions = runCatching { viewModel.categories.loadCategories() }
        .getOrDefault(emptyList())
        .sortedWith(CategoryComparator(3))
    var prefs = settings?.prefs ?: JobAlertPrefs()
    val selectedCategories = prefs.categories
    // Settings that were never saved get defaults from the profile and the server.
    if (settings == null || !settings.saved) {
        var cities = prefs.cities
        if (cities.isEmpty()) {
            // A blank saved city counts as missing, so the profile city or Brazzaville is used.
            val savedCity = settings?.defaultCity?.takeUnless { it.isBlank() }
            cities = listOf(savedCity ?: city)
        }
        // A local category selection wins over the server's categories.
        val categories = if (selectedCategories.isEmpty()) settings?.defaultCats ?: emptyList() else selectedCategories
        // All categories only when neither a selection nor server categories exist.
        val allCategories = selectedCategories.isEmpty() && settings?.defaultCats.isNullOrEmpty()
        prefs = prefs.copy(categories = categories, cities = cities, allCity = allCategories)
    }
    viewModel.uiState.update {
        // Null settings mean the fetch failed, which is shown as offline.
        it.copy(
            loading = false,
            prefs = prefs,
            categories = categoryOptions,
            cities = viewModel.location.cities(),
            offline = settings == null,
        )
    }
}
