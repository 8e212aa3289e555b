/*
 * Holds the inbox feed for display. Items from local storage, minus ids hidden in preferences,
 * flow into one state that the UI reads. The read, hide and unfollow actions change that state at
 * once and then sync in a coroutine.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.ApiService
import app.directory2.ProfileRepository2
import app.engagement.EngagementSyncManager
import app.engagement.InboxItem
import app.engagement.InboxStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeedViewModel(
    private val local: InboxStorage,
    private val profiles: ProfileRepository2,
    internal val server: ApiService,
    private val sync: EngagementSyncManager,
) : ViewModel() {

    private val state = MutableStateFlow(InboxUiState(items = emptyList(), loading = true))
    val uiState: StateFlow<InboxUiState> = state.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission rereads the hidden set, so an id hidden locally stays out whenever
            // storage emits again. Loading turns false after the first emission.
            local.items.collect { raw ->
                val hidden = local.prefs.getStringSet("hidden", emptySet()).orEmpty()
                val visible = raw.filterNot { it.id in hidden }.withUnlockedVideoPreviews(profiles)
                state.update { current -> current.copy(items = visible, loading = false) }
            }
        }
    }

    /** An item opened: read here at once, and on the server (POST /inbox/read, ViewModelAction kind 3). */
    fun markRead(item: InboxItem) {
        state.update { current -> current.copy(items = current.items.map { if (it.id == item.id) it.copy(read = true) else it }) }
        viewModelScope.launch { app.profile.ViewModelAction(3, item, null, this@FeedViewModel)(this) }
    }

    fun hideItem(item: InboxItem) {
        val itemId = item.id
        val current = state.value
        // Both kinds of id leave the visible list at once. A srv_ id is not added to the hidden
        // set, so it can reappear if storage emits it again.
        state.value = current.copy(items = current.items.filterNot { it.id == itemId })
        // Server-side items are hidden remotely; local ones are remembered in preferences.
        if (itemId.startsWith("srv_")) {
            viewModelScope.launch { server.updateAlertStatus(listOf(GlobalFeed.alId(itemId)), "rejected") }
            return
        }
        // Because the ids are kept in a set, hiding the same id twice adds nothing.
        local.prefs.edit().putStringSet("hidden", local.prefs.getStringSet("hidden", emptySet()).orEmpty() + itemId).apply()
    }

    fun unfollowItem(item: InboxItem) {
        // Items with no profileId are left untouched.
        val profileId = item.profileId ?: return
        val current = state.value
        state.value = current.copy(
            items = current.items.filterNot {
                // Only follow_ items for this profile are dropped. Other items from the same
                // profile stay.
                it.profileId == profileId && it.kind.startsWith("follow_")
            },
        )
        // The unfollow is launched on the sync manager's scope, not on viewModelScope.
        sync.scope.launch { sync.unfollow(profileId) }
    }
}
