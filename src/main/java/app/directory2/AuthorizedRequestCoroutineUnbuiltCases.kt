// Functions of AuthorizedRequestCoroutine.kt that nothing in the app calls: the private
// startCardJob uses CardJob, CardContent (app.card) and saveBitmapAsPng that no file declares;
// runOwned is a copy of Compose's MutatorMutex internals (mutate with an owner token) over
// ownership.Owner, OwnerToken and TokenHolder that no file declares. Kept here, left out of the
// build.
package app.directory2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import app.card.CardContent
import app.poster.ShareIntents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import ownership.Owner
import ownership.OwnerToken
import ownership.TokenHolder

// Cut unchanged from AuthorizedRequestCoroutine.kt:
private suspend fun startCardJob(
    context: Context,
    job: MutableState<CardJob?>,
    messages: SnackbarHostState,
    filename: String,
    card: CardContent,
) {
    val outcome = runCatching {
        withContext(Dispatchers.IO) { saveBitmapAsPng(context, filename, card) }
    }
    // Cleared before any UI is shown, so the pending job ends on success and failure alike.
    job.value = null
    outcome.onSuccess { result ->
        if (!result.saved) {
            ShareIntents.shareImageToWhatsapp(context, result.uri, chooserTitle = "Enregistrer ou envoyer")
        } else {
            val mimeType = "image/png"
            val isPng = mimeType.startsWith("image/")
            val where = if (isPng) "votre galerie (Images › ListingsHub)" else "Téléchargements › ListingsHub"
            val message = if (isPng) "Image téléchargée" else "PDF téléchargé"
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            val action = messages.showSnackbar(
                "Enregistré dans $where",
                actionLabel = "Voir",
                duration = SnackbarDuration.Short,
            )
            if (action == SnackbarResult.ActionPerformed) {
                val view = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(result.uri, mimeType)
                    // Lets the viewing app read the content URI without holding storage
                    // permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    if (context !is Activity) {
                        // Starting an activity from a non-Activity context needs a new task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                try {
                    context.startActivity(view)
                } catch (e: ActivityNotFoundException) {
                    ShareIntents.shareImageToWhatsapp(context, result.uri, chooserTitle = "Ouvrir avec")
                }
            }
        }
    }
    if (outcome.isFailure) {
        messages.showSnackbar("Le fichier n'a pas pu être créé. Réessayez.")
    }
}

/**
 * Runs [block] on [receiver] under [holder]'s mutex, with a token for [owner]
 * and the calling job installed first; the token is cleared afterwards only
 * if it is still the one installed here.
 */
suspend fun <T, R> runOwned(
    owner: Owner,
    holder: TokenHolder,
    block: suspend (T) -> R,
    receiver: T,
): R = coroutineScope {
    // coroutineScope always has a Job in its context, so the non-null assertion holds.
    val token = OwnerToken(owner, coroutineContext[Job]!!)
    // The token is installed before waiting on the mutex, so it marks this caller as current owner
    // while it waits.
    holder.installToken(token)
    holder.mutex.withLock {
        try {
            block(receiver)
        } finally {
            // Clears the token only if no later caller has installed its own.
            holder.currentToken.compareAndSet(token, null)
        }
    }
}
