/*
 * Renders a card with PosterRenderer on Dispatchers.Default, converts it with asImageBitmap and
 * writes it into state; a limit of zero or less returns without rendering or touching state.
 */
package app.ui2

import android.content.Context
import app.poster.CardData
import app.poster.CardTheme
import app.poster.PosterRenderer
import androidx.compose.ui.graphics.asImageBitmap
import z0.setValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCardState(
    limit: Int,
    context: Context,
    data: CardData,
    theme: CardTheme,
    preview: Boolean,
    state: z0.v0_2,
) {
    if (limit <= 0) return
    val image = withContext(Dispatchers.Default) {
        PosterRenderer.renderCard(context, data, theme, preview, limit).asImageBitmap()
    }
    state.setValue(image)
}
