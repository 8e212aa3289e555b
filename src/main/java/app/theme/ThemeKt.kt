package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * AppTheme under the name and the compiled form (explicit composer and changed flags) that the
 * decompiled callers use: ThemeKt.AppTheme(content, composer, changed).
 */
object ThemeKt {
    @JvmStatic
    fun AppTheme(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            app.theme.AppTheme(content = { content(currentComposer, 0) })
        }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
