// Short library name o6.l_2: coil.compose.AsyncImageKt (coil-compose 2.7.0), AsyncImage in compiled form
// (model, contentDescription, modifier, alignment, contentScale, colorFilter, composer, $changed, $default).
package o6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object l_2 {
    @JvmStatic
    fun b(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // The default mask is ignored: a non-null argument wins even when marked defaulted, where
        // the library would use the default.
        val content: @Composable () -> Unit = {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                alignment = alignment ?: Alignment.Center,
                contentScale = contentScale ?: ContentScale.Fit,
                colorFilter = colorFilter,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
