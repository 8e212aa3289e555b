package app.ui

import android.content.Context
import android.graphics.Bitmap
import app.poster.CardData
import app.poster.CardSettings
import app.poster.PosterRenderer

/**
 * A card action's job (ui/CardAction kind 0): the card, drawn in its settings' theme, saved to the
 * gallery as the PNG "[fileName].png". [completion] is the compiled caller's, unused.
 */
class SaveCardToGalleryJob(
    private val context: Context,
    private val fileName: String,
    private val card: CardData,
    private val settings: CardSettings,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val bitmap = PosterRenderer.renderCard(context, card, settings.theme)
        PosterRenderer.saveToGallery(context, "$fileName.png") { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
