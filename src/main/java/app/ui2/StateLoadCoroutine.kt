package app.ui2

import android.content.Context
import app.poster.CardData
import app.poster.CardTheme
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
    // A zero or negative limit returns with state left unchanged.
    if (limit <= 0) return
    val image = withContext(Dispatchers.Default) {
        renderCardImage(context, data, theme, limit, preview)
    }
    // This runs only after the render finishes; cancellation during withContext skips it.
    state.setValue(image)
}
