/*
 * Holds wishlist state and starts image uploads. startUpload first adds the uri under its key to
 * pendingUris, so the pending item shows in the state at once. It then runs ProfileTaskCoroutine
 * with code 17 in viewModelScope for the target. startUpload leaves the public vars and
 * handledKeys as they are.
 */
package app.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.GalleryRepository
import app.nav2.ProfileTaskCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WishlistViewModel(
    val repo: GalleryRepository
) : ViewModel() {

    var isLoaded = false
    var loadJob: Job? = null

    internal val _state = MutableStateFlow(WishlistUiState())
    val state: StateFlow<WishlistUiState> = _state.asStateFlow()

    var currentKey = ""
    /**
     * A LinkedHashSet keeps keys in insertion order and stores each key only once.
     */
    val handledKeys = LinkedHashSet<String>()

    fun startUpload(targetId: String, key: String, uri: Uri) {
        _state.update { it.copy(pendingUris = it.pendingUris + (key to uri)) }
        viewModelScope.launch {
            ProfileTaskCoroutine(this@WishlistViewModel, targetId, key, uri, null, 17).run()
        }
    }
}
