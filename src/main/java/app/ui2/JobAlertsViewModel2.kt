/*
 * Keeps the job alert screen state in one MutableStateFlow, exposed read-only as stateFlow.
 * Construction starts three coroutines at once: one loads categories and cities, one loads the
 * saved prefs, and one loads the open offers. Each writes only its own fields through update, so
 * they can finish in any order. updateState applies a prefs edit, cancels the search still
 * running, then previews and saves the new prefs one after the other.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.CategoryRepository
import app.directory2.JobAlertPrefs
import app.directory2.LocationRepository
import app.directory2.PostRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class JobAlertsViewModel2(
    val jobs: PostRepository,
    val categories: CategoryRepository,
    val location: LocationRepository,
) : ViewModel() {
    /**
     * The screen starts in loading with default prefs and empty category and city lists, until the
     * first coroutine fills them.
     */
    val uiState: MutableStateFlow<JobAlertsUi> = MutableStateFlow(
        JobAlertsUi(true, JobAlertPrefs(), emptyList(), emptyList(), false, null, false, false)
    )
    val stateFlow: StateFlow<JobAlertsUi> = uiState.asStateFlow()
    /**
     * Holds the running preview-and-save job so that the next edit can cancel it.
     */
    var searchJob: Job? = null

    init {
        viewModelScope.launch {
            val categoryList = categories.loadCategories()
            val cityList = location.cities()
            // update reapplies the copy if another coroutine changed the state meanwhile, so
            // concurrent loaders do not overwrite each other's fields.
            uiState.update {
                it.copy(
                    loading = false,
                    categories = categoryList,
                    cities = cityList,
                )
            }
        }
        // The prefs saved on the server, with their defaults (loadJobAlerts), and the offers open
        // now, which the screen's count matches.
        viewModelScope.launch(block = loadJobAlerts(this))
        viewModelScope.launch { jobs.runSync().let { open -> uiState.update { it.copy(jobs = open) } } }
    }

    fun updateState(transform: (JobAlertPrefs) -> JobAlertPrefs) {
        uiState.update {
            it.copy(
                prefs = transform(it.prefs),
                message = null,
                searching = true,
            )
        }
        // Cancelling before launching leaves searchJob referring only to the job for the latest
        // edit.
        searchJob?.cancel()
        // Restart the search for the new preferences.
        searchJob = viewModelScope.launch {
            // Reads the prefs from the current state rather than a captured copy, so it uses the
            // prefs written just above.
            val preview = jobs.preview(uiState.value.prefs)
            uiState.update { it.copy(message = preview, searching = false, saving = true, dirty = true) }
            // Each edit is saved on the server; a failed save stays dirty, shown as offline.
            val ok = jobs.savePrefs(uiState.value.prefs)
            // A save returning false leaves dirty and offline both true; returning true clears
            // both.
            uiState.update { it.copy(saving = false, dirty = !ok, offline = !ok) }
        }
    }
}
