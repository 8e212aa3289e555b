package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import uc.ModerationItem

/**
 * The admin desk's decision on [item] as the suspend block that ScreenLambda kind 6 launches in the
 * view model's scope: ActionCoroutine kind 0 (the entry busy, ModerationPanel.performAction, then
 * the entry out of the queue and the message).
 */
class ModerationTask(
    private val viewModel: RatingViewModel,
    private val item: ModerationItem,
    private val approve: Boolean,
    private val note: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActionCoroutine(0, 0, approve, viewModel, item, note).run()
    }
}
