/*
 * Loads the admin post list once when the ViewModel is created and exposes it as read-only state.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.PostRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileViewModel(
    internal val jobs: PostRepository,
) : ViewModel() {
    /**
     * The initial value has the first flag true, no posts and a null third field until the fetch
     * returns.
     */
    internal val _state = MutableStateFlow(AdminPostsUi(true, emptyList(), null))
    val state: StateFlow<AdminPostsUi> = _state.asStateFlow()

    init {
        // The fetch runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            // Initial load: leaves the loading state with the fetched list.
            val list = jobs.fetchAdminPosts()
            _state.value = AdminPostsUi(false, list, null)
        }
    }
}
