package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body launched from the results list: records one interaction of [type] (e.g. "call",
 * "wa") on the profile [profileId] through the view model's repository. [kind] is the case id of
 * the compiled lambda group (16 for this one).
 */
class ProfileEventTask(
    private val viewModel: SearchViewModel,
    private val profileId: String,
    private val type: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.trackInteraction(profileId, type)
    }
}
