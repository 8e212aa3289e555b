// Short library name w.c_2: androidx.compose.foundation.layout.PaddingKt, with members R8 merged in from SpacerKt, AspectRatioKt, BoxKt and WindowInsetsPaddingKt (Compose foundation-layout 1.7.6).
package w

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

object c_2 {
    /** The insets lambda of Modifier.statusBarsPadding() (applied by K). */
    @JvmField
    val d: Function1<Modifier, Modifier> = { it.statusBarsPadding() }

    /** The insets lambda of Modifier.navigationBarsPadding() (applied by K). */
    @JvmField
    val f: Function1<Modifier, Modifier> = { it.navigationBarsPadding() }

    /** WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets): statusBarsPadding() / navigationBarsPadding(). */
    @JvmStatic
    fun K(modifier: Modifier, insets: Function1<Modifier, Modifier>): Modifier = insets(modifier)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun A(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))

    @JvmStatic
    fun A(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = A(modifier, horizontal.toFloat(), vertical.toFloat())

    /** padding$default(horizontal, vertical, mask). */
    @JvmStatic
    fun B(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(
        if (mask and 1 != 0) Dp(0f) else Dp(horizontal),
        if (mask and 2 != 0) Dp(0f) else Dp(vertical),
    )

    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun C(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** padding$default(start, top, end, bottom, mask). */
    @JvmStatic
    fun D(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        if (mask and 1 != 0) Dp(0f) else Dp(start),
        if (mask and 2 != 0) Dp(0f) else Dp(top),
        if (mask and 4 != 0) Dp(0f) else Dp(end),
        if (mask and 8 != 0) Dp(0f) else Dp(bottom),
    )

    @JvmStatic
    fun D(modifier: Modifier, start: Int, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        D(modifier, start.toFloat(), top, end, bottom, mask)

    /** padding(all). */
    @JvmStatic
    fun z(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun z(modifier: Modifier, all: Int): Modifier = z(modifier, all.toFloat())

    /** padding(paddingValues). */
    @JvmStatic
    fun y(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** PaddingValues(horizontal, vertical). */
    @JvmStatic
    fun d(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(Dp(horizontal), Dp(vertical))

    /** PaddingValues.calculateEndPadding(layoutDirection). */
    @JvmStatic
    fun j(paddingValues: PaddingValues, layoutDirection: LayoutDirection): Float =
        paddingValues.calculateEndPadding(layoutDirection).value

    /** PaddingValues.calculateStartPadding(layoutDirection). */
    @JvmStatic
    fun k(paddingValues: PaddingValues, layoutDirection: LayoutDirection): Float =
        paddingValues.calculateStartPadding(layoutDirection).value

    /** AspectRatioKt.aspectRatio(ratio). */
    @JvmStatic
    fun i(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** SpacerKt.Spacer(modifier) in compiled form. */
    @JvmStatic
    fun g(modifier: Modifier, composer: Composer) {
        // Spacer is composed through a wrapping lambda that is called with a fixed 1, whereas the
        // library's compiled Spacer takes the caller's changed value.
        val content: @Composable () -> Unit = { Spacer(modifier) }
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** BoxKt.Box(modifier, contentAlignment, content) in compiled form (propagateMinConstraints dropped by R8). */
    @JvmStatic
    fun a(modifier: Modifier, contentAlignment: Alignment, content: Function3<BoxScope, Composer, Int, Any?>, composer: Composer, changed: Int) {
        // The caller's changed is not used, content is always invoked with 0 as its changed, and
        // propagateMinConstraints stays false, whereas the library's Box passes change bits
        // derived from its own on to content.
        val body: @Composable () -> Unit = {
            Box(modifier, contentAlignment) { content(this, currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
