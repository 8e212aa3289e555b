package app.engagement

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Lancée par MainActivity.onStop : envoie les recherches et catégories consultées depuis le
 * dernier envoi (EventsSync, au plus une fois toutes les 10 minutes).
 */
class EngagementStopTask(
    val sync: EngagementSyncManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { EventsSync().sync(sync) }
    }
}
