package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.ModerationPanel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uc.ModerationItem

class RatingViewModel constructor(
    val repository: ModerationPanel
) : ViewModel() {

    /**
     * The state starts with every flag false, the list empty and the nullable fields null.
     */
    val _state: lf.y0_2 = lf.p0_2.b(AdminDeskUiState(false, null, false, emptyList(), false, null, null))
    val state: lf.k0_2 = lf.p0_2.e(_state)

    /**
     * Nothing here checks for or cancels an earlier refresh before starting another RefreshJob.
     */
    fun refresh(fromPull: Boolean) {
        hf.f0_2.y(viewModelScope, null, AsyncActionCoroutine(this, fromPull, null, 0), 3)
    }

    /** [state] with its real type, for the screens that read the fields. */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<AdminDeskUiState>
        get() = state as StateFlow<AdminDeskUiState>

    /** Reloads the queue through the two-minute cache. */
    fun refresh() = refresh(false)

    /** Forgets the message once it has been shown. */
    fun clearMessage() {
        _state.update { (it as AdminDeskUiState).copy(message = null) }
    }

    /**
     * Applies a decision on [entry]: [action] "confirm" takes the confirm side (publish, restore,
     * grant...), anything else the cancel side; [note] goes to the owner with it. The entry stays
     * busy while the call runs and leaves the queue only when the decision was recorded.
     */
    fun moderate(entry: ModerationItem, action: String, note: String?) {
        _state.update { (it as AdminDeskUiState).copy(busy = entry.key, message = null) }
        viewModelScope.launch {
            val result = runCatching { repository.performAction(entry, action == "confirm", note.orEmpty().trim()) }
            _state.update {
                val current = it as AdminDeskUiState
                current.copy(
                    todos = if (result.isSuccess) current.todos.filterNot { item -> (item as? ModerationItem)?.key == entry.key } else current.todos,
                    busy = null,
                    message = result.fold(
                        onSuccess = { text -> text },
                        onFailure = { error ->
                            if ("PERMISSION_DENIED" in error.message.orEmpty()) "Action refusée : vous n'avez pas ce droit."
                            else "Échec : ${error.message ?: "erreur inconnue"}"
                        },
                    ),
                )
            }
        }
    }

    /**
     * A link points at the queue entry "[type]:[id]": when the loaded queue doesn't hold it yet
     * (the cached queue predates the notification), the queue is reloaded past the cache.
     */
    fun openTarget(type: String, id: String) {
        val current = _state.value as AdminDeskUiState
        val key = "$type:$id"
        if (current.todos.none { (it as? ModerationItem)?.key == key }) refresh(true)
    }
}
