/*
 * Runs one of three background jobs picked by kind: a moderation decision written to the admin
 * desk state, a card rendered to a bitmap, or a stats load written to the stats state. The untyped
 * first, second and text values are cast differently in each branch, so callers must pass them in
 * the order that branch expects, and label and refresh change meaning by branch.
 */
package app.ui2

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import uc.ModerationItem
import app.poster.CardData
import app.poster.CardTheme
import app.poster.PosterRenderer
import app.profile.StatsUiState
import app.profile.StatsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class ActionCoroutine(
    private val kind: Int,
    private val label: Int,
    private val refresh: Boolean,
    private val first: Any,
    private val second: Any,
    private val text: Any,
) {
    /**
     * Kind 1 returns the bitmap or null; kind 0 and every other kind return Unit after writing
     * state.
     */
    suspend fun run(): Any? {
        return when (kind) {
            0 -> runModeration(first as RatingViewModel, second as ModerationItem, refresh, text as String)
            1 -> runCardBitmap(first as Context, second as CardData, text as CardTheme, label, refresh)
            else -> runStats(first as StatsViewModel, refresh, second as StatsUiState, text as String)
        }
    }

    /**
     * Marks the item busy by its key and sends the decision with the comment trimmed. One state
     * update then drops the item on success, clears busy and sets a message: the call's result on
     * success, a rights notice when the error text contains PERMISSION_DENIED, otherwise the error
     * text or a fallback.
     */
    private suspend fun runModeration(
        viewModel: RatingViewModel,
        item: ModerationItem,
        approved: Boolean,
        comment: String,
    ) {
        (viewModel._state as MutableStateFlow<AdminDeskUiState>).update { it.copy(busy = item.key) }
        val result = runCatching {
            viewModel.repository.performAction(item, approved, comment.trim())
        }
        (viewModel._state as MutableStateFlow<AdminDeskUiState>).update { current ->
            // The item only leaves the list once the server accepted the decision.
            val remaining = if (result.isFailure) current.todos else current.todos.filterNot { (it as? ModerationItem)?.key == item.key }
            val message = result.fold(
                onSuccess = { it },
                onFailure = { error ->
                    if ("PERMISSION_DENIED" in (error.message.orEmpty())) {
                        "Action refusée : vous n'avez pas ce droit."
                    } else {
                        "Échec : ${error.message ?: "erreur inconnue"}"
                    }
                },
            )
            current.copy(todos = remaining, busy = null, message = message)
        }
    }

    private fun runCardBitmap(
        context: Context,
        card: CardData,
        theme: CardTheme,
        size: Int,
        dark: Boolean,
    ): ImageBitmap? = runCatching {
        // scalePxMm is size divided by 85, so a size of 425 gives 5f. Any render failure yields
        // null instead of throwing.
        PosterRenderer.renderCardBitmap(
            ctx = context,
            card = card,
            t = theme,
            scalePxMm = size / 85f,
            recto = dark,
            roundedClip = false,
        ).asImageBitmap()
    }.getOrNull()

    private suspend fun runStats(
        viewModel: StatsViewModel,
        refresh: Boolean,
        current: StatsUiState,
        uid: String,
    ) {
        val result = runCatching { viewModel.inbox.getStats(uid) }
        val stats = result.getOrNull()
        // A non-null result replaces the whole state. If it fails during a refresh while stats are
        // already shown, the old stats stay and only refreshing is switched off. Otherwise,
        // including a failed first load, an error state with no stats is set.
        viewModel.mutableState.value = when {
            stats != null -> StatsUiState(isLoading = false, stats = stats)
            refresh && current.stats != null -> current.withRefreshing(refreshing = false)
            else -> StatsUiState(
                isLoading = false,
                error = "Vos statistiques n'ont pas pu être chargées. Vérifiez votre connexion puis réessayez.",
            )
        }
    }
}
