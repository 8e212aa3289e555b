package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.PostRepository
import kotlinx.coroutines.launch

class JobsViewModel(
    val jobs: PostRepository,
) : ViewModel() {
    /**
     * The initial state is ListingsUiState(je.t_2.a, true), and state below is built from this
     * same uiState.
     */
    val uiState = lf.p0_2.b(ListingsUiState(je.t_2.a, true))
    val state = lf.p0_2.e(uiState)

    /** The signed-in user's posts (GET /posts/mine), newest first. */
    fun loadMine() {
        viewModelScope.launch { uiState.value = ListingsUiState(jobs.fetchMyPosts(), false) }
    }

    /** Marks [id] as filled (POST /posts/mark) or closes it (POST /posts/close), then reloads. */
    fun closeMine(id: String, filled: Boolean) {
        viewModelScope.launch {
            if (filled) jobs.markPost(id, "filled") else jobs.closePost(id)
            loadMine()
        }
    }
}
