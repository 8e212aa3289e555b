package app.nav3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * TintedContainer in the compiled form that RouteContent calls under the name ScreenFrame (the
 * form ValueLambda restarts it with): the status-bar colour arrives as a packed Color long, then
 * the content lambda, the composer and the changed flags.
 */
fun ScreenFrame(color: Long, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        TintedContainer(Color(color.toULong())) { content(currentComposer, 0) }
    }
    @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 1)
}
