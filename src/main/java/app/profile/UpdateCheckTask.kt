package app.profile

import app.update.UpdateChecker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Vérification de mise à jour lancée par MainActivity.onResume : lit le descripteur distant,
 * l'enregistre et recalcule la mise à jour proposée (checkAndStore), qui libère le verrou.
 */
class UpdateCheckTask(
    val updater: UpdateChecker,
    val nowMs: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updater.checkAndStore(nowMs)
    }
}
