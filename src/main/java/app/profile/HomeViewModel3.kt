package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.ProfileRepository2
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HomeViewModel3(
    val repository: ProfileRepository2
) : ViewModel() {

    val state = MutableStateFlow(
        SearchUiState(query = "", selectedCity = "Brazzaville", history = emptyList(), suggestions = emptyList(), isLoadingSuggestions = false)
    )

    val query = MutableStateFlow("")

    /** Profiles found by the last suggestion search, shown under the suggestions. */
    val profiles = MutableStateFlow<List<Profile>>(emptyList())

    /** Mirrors the typed text into the state and into [query], whose debounced collector fetches suggestions. */
    fun onQueryChange(text: String) {
        state.value = state.value.copy(query = text)
        query.value = text
    }

    /** Changes the city searches are limited to. */
    fun selectCity(city: String) {
        state.value = state.value.copy(selectedCity = city)
    }

    /**
     * Puts a submitted search first in the list shown; the search itself stores it in Room
     * `search_history` (ProfileRepository2.searchProfiles).
     */
    fun recordSearch(text: String) {
        val entry = text.trim()
        if (entry.isEmpty()) return
        state.value = state.value.copy(history = (listOf(entry) + state.value.history.filter { it != entry }).take(20))
    }

    /**
     * These are separate launches because kind 0 collects the query forever and would keep the
     * history load from running.
     */
    init {
        viewModelScope.launch {
            ReloadCoroutine(this@HomeViewModel3, 1).run()
        }
        viewModelScope.launch {
            ReloadCoroutine(this@HomeViewModel3, 0).run()
        }
    }

    suspend fun fetchSuggestions(idx: String) {
        state.value = state.value.copy(isLoadingSuggestions = true)
        try {
            // The search is limited to the selected city, which starts as Brazzaville.
            val list = repository.searchProfiles(idx, state.value.selectedCity)
            profiles.value = list
            // Takes categories and tags starting with the prefix, ignoring case and duplicates,
            // capped at eight.
            val allCategories = list.flatMap { it.categories + it.tags }
                .filter { it.startsWith(idx, ignoreCase = true) }
                .distinct()
                .take(8)
            state.value = state.value.copy(suggestions = allCategories, isLoadingSuggestions = false)
        } catch (e: Exception) {
            // On failure, the previous suggestions stay and only the loading flag is cleared.
            state.value = state.value.copy(isLoadingSuggestions = false)
        }
    }
}
