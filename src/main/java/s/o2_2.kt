package s

import androidx.compose.material3.SnackbarHostState
import app.nav3.submitReport
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending bodies of the app that R8 merged into one class, picked by [kind] and started with
 * launch. Kind 4 sends a profile report ([first] profile id, [second] reason) and tells the user on
 * the snackbar [third] whether it was recorded.
 */
class o2_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> {
                val sent = submitReport(first as String, second as String)
                (third as SnackbarHostState).showSnackbar(
                    if (sent) "Signalement envoyé. Merci !" else "Échec de l'envoi du signalement. Réessayez."
                )
            }
            else -> throw IllegalStateException("s.o2_2 kind $kind is not part of the app")
        }
    }
}
