package app.ui2

import android.content.Context
import app.poster.CardData
import app.poster.CardTheme
import kotlin.coroutines.Continuation

/**
 * The effect of the business-card preview (CardContent kind 1): renders [card] in [theme] at
 * [maxWidth] pixels off the main thread and puts the bitmap in [state] (see loadCardState). Run
 * by the remembered LaunchedEffect as a suspend block (scope, continuation).
 */
class RenderPreview(
    @JvmField val maxWidth: Int,
    @JvmField val context: Context,
    @JvmField val card: CardData,
    @JvmField val theme: CardTheme,
    @JvmField val showDetails: Boolean,
    @JvmField val state: androidx.compose.runtime.MutableState<Any?>,
    completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = { loadCardState(maxWidth, context, card, theme, showDetails, state) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Continuation<Unit>) -> Any?)(completion as Continuation<Unit>)
    }
}
