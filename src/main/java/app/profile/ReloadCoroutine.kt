/*
 * Runs one of the two loads that HomeViewModel3 starts from init. The history load reads Room
 * search history once through RoomCoroutines and replaces the state's history with the stored
 * query strings. The query load waits for 300 ms without a change before passing each query to
 * FlowAction with code 11.
 */
package app.profile

import app.engagement.SuspendDispatcher as FlowAction
import app.capture.SwitchFunction
import app.room.RoomCoroutines
import com.evletia.annuairepro242.data.local.entity.SearchHistoryEntity
import kotlinx.coroutines.flow.debounce

internal class ReloadCoroutine(
    private val owner: HomeViewModel3,
    private val kind: Int
) {
    // Kind 0 follows the typed query; any other kind loads the stored history.
    suspend fun run() {
        if (kind != 0) {
            val items = RoomCoroutines.performSuspending(
                owner.repository.database.historyDao().db,
                SwitchFunction(19),
                true,
                false
            )
            owner.state.value = owner.state.value.copy(history = (items as List<SearchHistoryEntity>).map { it.query })
        } else {
            // Collecting a StateFlow never completes, so this branch suspends until viewModelScope
            // is cancelled.
            owner.query.debounce(300L).collect(FlowAction(owner, 11))
        }
    }
}
