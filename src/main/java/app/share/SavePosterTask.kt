package app.share

import android.content.Context
import android.graphics.Bitmap
import app.poster.PosterRenderer
import app.poster.PosterResult
import app.poster.ShareFailure
import app.poster.ShareSuccess
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a rendered poster as PNG (PosterRenderer.saveToGallery), named after the profile:
 * in the gallery it gives ShareSuccess, in the private cache (before Android 10) ShareFailure.
 * [completion] and [kind] are the lambda-group slots of the call site; only this task exists.
 */
class SavePosterTask(
    val context: Context,
    val poster: Bitmap,
    val profile: Profile,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> PosterResult {
    override suspend fun invoke(scope: CoroutineScope): PosterResult {
        val slug = profile.name.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-').ifBlank { profile.id }
        val fileName = "affiche-$slug-${System.currentTimeMillis()}.png"
        val saved = PosterRenderer.saveToGallery(context, fileName) { out ->
            poster.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        return if (saved.inGallery) ShareSuccess(saved.uri) else ShareFailure(saved.uri)
    }
}
