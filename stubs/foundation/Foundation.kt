// Stand-in name foundation.Foundation, as app.ui2.CardContent calls it: merged statics of Compose foundation 1.7.6
// (ScrollKt horizontalScroll/rememberScrollState, ImageKt.Image, BackgroundKt.background, BorderKt.border,
// ClickableKt.clickable) in compiled form: colors as packed Longs, sizes in dp.
package foundation

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

object Foundation {
    /** ScrollKt's scroll behind verticalScroll/horizontalScroll: vertical when [vertical], else horizontal. */
    @JvmStatic
    fun horizontalScroll(modifier: Modifier, state: ScrollState, vertical: Boolean): Modifier =
        if (vertical) modifier.verticalScroll(state) else modifier.horizontalScroll(state)

    /** rememberScrollState() with the caller's composer. */
    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState {
        val content: @Composable () -> ScrollState = { rememberScrollState() }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> ScrollState)(composer, 0)
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha) with no color filter. */
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, composer: Composer, changed: Int, default: Int,
    ) {
        val content: @Composable () -> Unit = {
            Image(
                painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center,
                contentScale ?: ContentScale.Fit, alpha,
            )
        }
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** Modifier.background(color, shape); color unboxed. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.border(width.dp, color, shape); color unboxed. */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), shape)

    /** Modifier.clickable(enabled, onClickLabel, role, onClick), defaults from [mask] (1: enabled, 2: onClickLabel, 4: role). */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role,
            onClick = { onClick() },
        )
}
