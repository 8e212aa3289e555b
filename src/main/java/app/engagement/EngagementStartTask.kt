package app.engagement

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Lancée par MainActivity.onStart : ping d'activité, enregistrement push, non-lus et favoris
 * suivis (ActivitySync). Un échec réseau est retenté au prochain démarrage.
 */
class EngagementStartTask(
    val sync: EngagementSyncManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { ActivitySync().sync(sync) }
    }
}
