/*
 * Switches a WishlistViewModel to another profile. Unless the id is blank, or the key and reload
 * flag already match, it records both values, cancels the running load, and resets the state to a
 * default WishlistUiState. It then launches ProfileLoadBlock in the view model's scope.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.capture.ProfileLoadBlock
import app.profile.WishlistUiState
import app.profile.WishlistViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileSelectJob(
    private val profileId: String,
    private val manager: WishlistViewModel,
    private val forceReload: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val managerRef = manager
        val id = profileId
        if (id.isBlank()) return
        // Même profil et même mode : rien à recharger.
        val skipLoadSame = id == managerRef.currentKey && forceReload == managerRef.isLoaded
        if (skipLoadSame) return
        managerRef.currentKey = id
        managerRef.isLoaded = forceReload
        // The previous load is cancelled before the state is cleared and the new load starts.
        managerRef.loadJob?.cancel()
        managerRef._state.value = WishlistUiState()
        managerRef.loadJob = managerRef.viewModelScope.launch(
            block = ProfileLoadBlock(id, managerRef, forceReload),
        )
    }
}
