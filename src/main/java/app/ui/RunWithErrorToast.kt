package app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Exécute une action qui peut lever, en affichant un toast d'échec plutôt qu'un plantage.
 * L'état de chargement est remis à null dans tous les cas ; en cas de succès, [onDone] reçoit [value] sauf si [quiet].
 */
suspend fun CoroutineScope.runWithErrorToast(
    block: suspend () -> Unit,
    ctx: Context,
    loading: MutableState<Any?>,
    onDone: (String) -> Unit,
    quiet: Boolean,
    value: String,
) {
    // Any Throwable from block counts as a failure; cancellation is passed on after loading is cleared.
    val result = runCatching { block() }
    val failed = result.isFailure
    // Loading is cleared before onDone or the toast, on both paths.
    loading.value = null
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    if (!failed && !quiet) onDone(value)
    if (failed) {
        Toast.makeText(ctx, "Action impossible pour le moment. Réessayez.", Toast.LENGTH_SHORT).show()
    }
}
