package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.ApiService
import app.directory2.CategoryRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class DirectoryViewModel(
    internal val server: ApiService,
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    internal val uiState = MutableStateFlow(
        BroadcastUi(
            "", "",
            "", "",
            "all",
            null,
            "",
            null,
            emptyList(),
            emptyList(),
            false,
            null
        )
    )
    val state: StateFlow<BroadcastUi> = uiState.asStateFlow()

    private var searchJob: Job? = null

    init {
        viewModelScope.launch { fetchAds() }
        searchJob?.cancel()
        // Only this delayed launch, the reach of the current targeting (BroadcastCoroutine kind 0),
        // is kept in searchJob, so a later updateFilter can cancel it. The launch above (the
        // history) is not tracked and always runs to completion.
        searchJob = viewModelScope.launch { delay(350); BroadcastCoroutine(this@DirectoryViewModel, 0).invoke(this) }
    }

    internal suspend fun fetchAds() {
        val arr: JSONArray = server.getBroadcasts()
        // Every element must be an object, because getJSONObject throws JSONException otherwise.
        // An empty array gives an empty history.
        val list = (0 until arr.length()).map { arr.getJSONObject(it) }
        uiState.update { it.copy(history = list) }
    }

    /**
     * When category is null, both keys are sent as empty strings, never as JSON null.
     */
    fun BroadcastUi.toRequestJson(): JSONObject =
        JSONObject()
            .put("city", city)
            .put("district", district)
            .put("audience", audience)
            .put("categoryId", category?.id ?: "")
            .put("categoryName", category?.name ?: "")

    /** Applies [transform] to the UI state and, when [refetch] is set, asks again for the reach. */
    fun updateFilter(transform: (BroadcastUi) -> BroadcastUi, refetch: Boolean) {
        uiState.update(transform)
        if (refetch) {
            searchJob?.cancel()
            // Cancelling before relaunching means several changes within 350 ms lead to a single
            // reach request, made after the last change.
            searchJob = viewModelScope.launch { delay(350); BroadcastCoroutine(this@DirectoryViewModel, 0).invoke(this) }
        }
    }
}
