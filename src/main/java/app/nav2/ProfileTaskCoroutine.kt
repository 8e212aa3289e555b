package app.nav2

import android.net.Uri
import app.profile.WishlistViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Profile background tasks sharing one class, chosen by [kind] (an R8 lambda group). Case 17
 * uploads a gallery photo for [WishlistViewModel]: first = view model, second = profile id,
 * third = slot key, fourth = picked image.
 */
class ProfileTaskCoroutine(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (kind) {
            17 -> uploadGalleryPhoto()
            else -> throw IllegalStateException("ProfileTaskCoroutine: no case $kind")
        }
    }

    private suspend fun uploadGalleryPhoto() {
        val vm = first as WishlistViewModel
        val profileId = second as String
        val key = third as String
        val uri = fourth as Uri
        // The verdict is null when the AI check is off or silent: the photo then stays pending.
        val error = try {
            val verdict = vm.repo.addPhoto(profileId, key, uri)
            if (verdict?.verdict == "refuse") {
                "Photo refusée" + if (verdict.reason.isBlank()) "." else " : " + verdict.reason
            } else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            "Envoi impossible : vérifiez votre connexion."
        }
        // Only this key's picture leaves the pending map, and only if no newer pick replaced it.
        vm._state.update { s ->
            s.copy(
                pendingUris = if (s.pendingUris[key] == uri) s.pendingUris - key else s.pendingUris,
                error = error,
            )
        }
    }
}
