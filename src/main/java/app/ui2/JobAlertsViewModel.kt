package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.UserLocation
import app.directory2.LocationRepository
import app.directory2.PostRepository
import app.directory2.ProfileRepository
import app.jobs.JobsFocus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class JobAlertsViewModel(
    val directory: ProfileRepository,
    val location: LocationRepository,
    val jobs: PostRepository,
) : ViewModel() {

    /**
     * Starts in the loading state with empty lists, filter ALL, sort RECENT and an empty query.
     */
    val _state = MutableStateFlow(
        JobsUi(
            true,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptySet(),
            null,
            FilterType.ALL,
            JobSortOrder.NEWEST,
            "",
            emptySet(),
            UserLocation.UNKNOWN,
            System.currentTimeMillis(),
        ),
    )
    val state: StateFlow<JobsUi> = _state.asStateFlow()

    /**
     * The two fetches run as separate coroutines, so categories and jobList may be filled in
     * either order.
     */
    init {
        viewModelScope.launch {
            categories = directory.getCategories()
        }
        viewModelScope.launch {
            jobList = jobs.runSync()
        }
    }

    var categories: List<Any?> = emptyList()

    var jobList: List<Any?> = emptyList()

    /** Updates the search query, cut to 60 characters. */
    fun setQuery(q: String) {
        // Longer input is cut rather than rejected; for example, a 75-character query keeps its
        // first 60 characters.
        _state.update {
            it.copy(
                query = q.take(60),
            )
        }
    }

    /** Toggles whether [id] is saved, keeping at most 200 ids; returns true if it is now saved. */
    fun toggleSavedId(id: String): Boolean {
        val jobs = this.jobs
        val current = jobs.getSavedIds().value
        val nowFollowing = id !in current
        val savedIds = jobs.getSavedIds()
        // The new id is appended last, and takeLast(200) drops entries from the front of the set.
        // Adding to 200 saved ids therefore still leaves 200.
        savedIds.value = if (nowFollowing) {
            (current + id).toList().takeLast(200).toSet()
        } else {
            current - id
        }
        // The set is stored under "ids". apply() writes in the background, so the write may not be
        // finished when this returns.
        jobs.prefs.edit().putStringSet("ids", savedIds.value).apply()
        return nowFollowing
    }

    var refreshJob: Job? = null

    /**
     * Reloads the external offers, the posts, the recruiting profiles of the user's city and the
     * saved ids, then leaves the loading state. A source that fails counts as empty.
     */
    fun refresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            val where = location.locationFlow.value
            val ext = runCatching { jobs.runSync() }.getOrDefault(emptyList())
            val posts = runCatching { jobs.fetchPosts() }.getOrDefault(emptyList())
            val snapshot = runCatching { directory.refreshProfiles(where.city) }.getOrNull()
            val profiles = snapshot?.let { (it.members.values.flatten() + it.unclassified).distinctBy { p -> p.id } }
            val pros = profiles.orEmpty().flatMap { p -> p.offres.map { ProfileItem(p, it) } }
            jobList = ext
            _state.update {
                it.copy(
                    loading = false,
                    ext = ext,
                    posts = posts,
                    pros = pros,
                    saved = jobs.getSavedIds().value,
                    location = where,
                    now = System.currentTimeMillis(),
                )
            }
        }
    }

    /** Id that a `job/<id>` link left in [JobsFocus], handed out once. */
    fun consumePendingId(): String? {
        val id = JobsFocus.pendingJobId
        JobsFocus.pendingJobId = null
        return id
    }

    /** Steps to the next sort order, back to the first after the last. */
    fun cycleSort() {
        val orders = JobSortOrder.values()
        _state.update { it.copy(sort = orders[(it.sort.ordinal + 1) % orders.size]) }
    }

    /** Selects a tab; selecting the active one again goes back to ALL. */
    fun setCategory(type: FilterType) {
        _state.update { it.copy(filter = if (it.filter == type) FilterType.ALL else type) }
    }

    /** Filters on one contract type; the active one again clears the filter. */
    fun setContractType(type: String) {
        _state.update { it.copy(contract = if (it.contract == type) null else type) }
    }

    /** Toggles [id] among the saved offers and posts; returns true if it is now saved. */
    fun toggleSaved(id: String): Boolean {
        val nowSaved = toggleSavedId(id)
        _state.update { it.copy(saved = jobs.getSavedIds().value) }
        return nowSaved
    }

    /** Reports a post to the team. */
    fun report(id: String) {
        viewModelScope.launch { jobs.markPost(id, "report") }
    }

    /** Counts one view of a post. */
    suspend fun recordView(id: String) {
        jobs.markPost(id, "view")
    }
}
