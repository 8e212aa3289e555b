package a0

import app.ui2.AdminDeskUiState
import app.ui2.RatingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * R8 lambda group of suspend blocks (the captured [target], the completion, [kind]) that the app
 * launches. Kind 5: the admin desk's money summary, loaded beside the moderation queue when
 * RatingViewModel refreshes (ui2/AsyncActionCoroutine, variant 0); a failed read leaves no summary,
 * and the summary counts as loaded either way.
 * Kind 1 (built by capture/ContentRenderer) is a Compose foundation text-field internal merged into
 * the group; it is not written here.
 */
class c1_2(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            5 -> {
                val viewModel = target as RatingViewModel
                val money = runCatching { viewModel.repository.fetchMoneyStats() }.getOrNull()
                viewModel._state.update { (it as AdminDeskUiState).copy(money = money, moneyLoaded = true) }
            }
            else -> throw IllegalStateException("a0.c1_2 kind $kind is not part of the app")
        }
    }
}
