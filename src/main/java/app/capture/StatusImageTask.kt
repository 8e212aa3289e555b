package app.capture

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.poster.CardData
import app.poster.PosterRenderer
import app.poster.SaveResult
import app.ui2.ShareCardBitmapFactory
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the vertical status image of [card] (ShareCardBitmapFactory kind 1, with the card
 * settings held in [settings]) and saves it as "<baseName>-statut.png"; [kind] 2 is the only one
 * the status share uses.
 */
class StatusImageTask(
    val context: Context,
    val baseName: String,
    val card: CardData,
    val settings: MutableState<*>,
    val kind: Int,
) : suspend (CoroutineScope) -> SaveResult {
    override suspend fun invoke(scope: CoroutineScope): SaveResult {
        val factory = ShareCardBitmapFactory(context, card, settings, 1)
        return PosterRenderer.saveToGallery(context, "$baseName-statut.png") { out ->
            val bitmap = factory.invoke() as Bitmap
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            } finally {
                bitmap.recycle()
            }
        }
    }
}
