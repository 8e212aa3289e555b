/*
 * Builds the image on the IO dispatcher, then resets generating and branches on the Result.
 * ShareSuccess and ShareFailure each lead to ShareIntents with a different title, and a thrown
 * error leads to a plain snackbar.
 */
package app.ui2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import app.directory2.ShareImageCoroutine
import app.poster.ShareFailure
import app.poster.ShareIntents
import app.poster.ShareSuccess
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders the poster off the main thread, then either offers to share the saved image
 * from a snackbar or opens the share sheet directly.
 */
class SharePosterCoroutine(
    val profileName: String,
    val context: Context,
    val profile: Profile,
    val subtitle: String,
    val summary: String,
    val generating: MutableState<Boolean>,
    val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching turns any Throwable from the render into a failure Result instead of ending
        // the coroutine.
        val result = runCatching {
            withContext(Dispatchers.IO, ShareImageCoroutine(context, profile, subtitle, summary, profileName))
        }
        // The flag is reset before any snackbar is awaited, so it clears on every path without
        // waiting for the user.
        generating.value = false
        val caption = "Retrouvez-moi sur Annuaire Pro 242 : $profileName"

        result.onSuccess { outcome ->
            when (outcome) {
                is ShareSuccess -> {
                    // showSnackbar suspends until the snackbar is dismissed or its action is
                    // tapped, and only a tap opens the share sheet.
                    val action = snackbarHostState.showSnackbar(
                        "Affiche enregistrée dans Images › AnnuairePro242",
                        "Partager",
                        duration = SnackbarDuration.Short,
                    )
                    if (action == SnackbarResult.ActionPerformed) {
                        ShareIntents.shareImage(context, outcome.open, caption, "Partager l'affiche")
                    }
                }
                is ShareFailure ->
                    ShareIntents.shareImage(context, outcome.open, caption, "Enregistrer ou envoyer l'affiche")
            }
        }
        result.onFailure {
            // This snackbar has no action, so nothing follows it.
            snackbarHostState.showSnackbar("L'affiche n'a pas pu être créée. Réessayez.")
        }
    }
}
