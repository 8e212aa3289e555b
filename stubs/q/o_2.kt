// Short library name q.o_2: merged modifier helpers of Compose foundation 1.7.6: BackgroundKt.background
// (e: brush, f: color), BorderKt.border (h), ClickableKt.clickable (l), ScrollKt.rememberScrollState (s)
// and ScrollKt's private scroll behind verticalScroll/horizontalScroll (t).
package q

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

object o_2 {
    /** Modifier.background(brush, shape); bit 2 of [mask] takes the default shape (alpha stays 1). */
    @JvmStatic
    fun e(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    /** Modifier.background(color, shape); color arrives unboxed. */
    @JvmStatic
    fun f(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun f(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** Modifier.border(width, color, shape); width in dp, color unboxed. */
    @JvmStatic
    fun h(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), shape)

    @JvmStatic
    fun h(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(Dp(width), color, shape)

    @JvmStatic
    fun h(modifier: Modifier, width: Int, color: Long, shape: Shape): Modifier = h(modifier, width.toFloat(), color, shape)

    /** Modifier.clickable(enabled, onClickLabel, role, onClick), defaults from [mask] (1: enabled,
     *  2: onClickLabel, 4: role). */
    @JvmStatic
    @JvmName("l")
    fun l(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role,
            onClick = onClick,
        )

    /** rememberScrollState() in compiled form, with the caller's composer. */
    @JvmStatic
    fun s(composer: Composer): ScrollState {
        val content: @Composable () -> ScrollState = { rememberScrollState() }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> ScrollState)(composer, 0)
    }

    /** Modifier.verticalScroll(state) when [vertical], else Modifier.horizontalScroll(state). */
    @JvmStatic
    fun t(modifier: Modifier, state: ScrollState, vertical: Boolean): Modifier =
        if (vertical) modifier.verticalScroll(state) else modifier.horizontalScroll(state)
}
