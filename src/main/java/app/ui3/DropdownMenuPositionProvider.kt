/*
 * Every candidate strategy is built once, at construction, from contentOffset and density.
 * contentOffset packs two floats in Dp: the high 32 bits are the x offset and the low 32 bits the
 * y offset. calculatePosition picks x and y separately from ordered candidate lists. It then calls
 * onPositionCalculated with the anchor and df.o_2.b of the chosen offset and content size, before
 * returning the offset. equals and hashCode also include the derived windowMargin.
 */
package app.ui3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import app.ui.ComposeContentLambda

/**
 * Position provider for dropdown menu content around an anchor, shifted by [contentOffset].
 * Horizontal candidates are tried in turn until one fits inside the window; vertical candidates
 * must also keep [windowMargin] from the top and bottom of the window. The last candidate is used
 * when none fits.
 *
 * @param contentOffset The packed offset applied to the dropdown content.
 * @param density Used to convert the offset and the margin to pixels.
 * @param onPositionCalculated Invoked with the anchor bounds and the resulting menu bounds.
 */
internal class DropdownMenuPositionProvider(
    val contentOffset: Long,
    val density: Density,
    val onPositionCalculated: ComposeContentLambda
) : PopupPositionProvider {

    /**
     * w0.p3_2.a converted to whole pixels with density. It is the margin used in the vertical fit
     * test and passed to the last vertical candidates.
     */
    val windowMargin = with(density) { w0.p3_2.a.roundToPx() }
    /**
     * The high word of contentOffset is read back as a float in Dp. If it holds the bits of 8f at
     * density 2, this is 16 px.
     */
    val horizontalEdgeAlignBefore =
        DropdownAlignment(
            p1.b_2.z,
            p1.b_2.z,
            with(density) { Dp(Float.intBitsToFloat((contentOffset shr 32).toInt())).roundToPx() }
        )
    /**
     * Same pixel x offset as horizontalEdgeAlignBefore, with the other p1.b_2 arguments.
     */
    val horizontalEdgeAlignAfter =
        DropdownAlignment(
            p1.b_2.B,
            p1.b_2.B,
            with(density) { Dp(Float.intBitsToFloat((contentOffset shr 32).toInt())).roundToPx() }
        )
    val leftToRightAlignBefore =
        GetSectorCategoriesContinuation(p1.a_2.c)
    val leftToRightAlignAfter =
        GetSectorCategoriesContinuation(p1.a_2.d)
    /**
     * The low word of contentOffset gives the y offset, in pixels, shared by all three
     * ListItemLambda candidates.
     */
    val verticalAlignBelowTowardsStart =
        ListItemLambda(
            p1.b_2.w,
            p1.b_2.y,
            with(density) { Dp(Float.intBitsToFloat((contentOffset and 0xffffffffL).toInt())).roundToPx() }
        )
    val verticalAlignBelowTowardsEnd =
        ListItemLambda(
            p1.b_2.y,
            p1.b_2.w,
            with(density) { Dp(Float.intBitsToFloat((contentOffset and 0xffffffffL).toInt())).roundToPx() }
        )
    val verticalAlignBelowCentered =
        ListItemLambda(
            p1.b_2.x,
            p1.b_2.w,
            with(density) { Dp(Float.intBitsToFloat((contentOffset and 0xffffffffL).toInt())).roundToPx() }
        )
    /**
     * These take windowMargin instead of the y offset.
     */
    val verticalAlignAboveTowardsStart =
        FetchSectorsContinuation(p1.b_2.w, windowMargin)
    val verticalAlignAboveTowardsEnd =
        FetchSectorsContinuation(p1.b_2.y, windowMargin)

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The first candidate that lies fully inside the window wins. With width 1080 and popup
        // 400, a position of -20 fails (negative) and 700 fails (700 + 400 = 1100 > 1080). The
        // third candidate is then used whatever it returns.
        val xPosition =
            listOf(
                horizontalEdgeAlignBefore,
                horizontalEdgeAlignAfter,
                if (anchorBounds.center.x < windowSize.width / 2) {
                    leftToRightAlignBefore
                } else {
                    leftToRightAlignAfter
                }
            ).let { alignmentList ->
                var position = 0
                for ((index, alignmentStrategy) in alignmentList.withIndex()) {
                    // Only horizontal candidates receive layoutDirection.
                    position = alignmentStrategy.position(
                        anchorBounds,
                        windowSize,
                        popupContentSize.width,
                        layoutDirection
                    )
                    // The position can be out of window to the start or end of the screen.
                    if (index == alignmentList.lastIndex ||
                        (position >= 0 && position + popupContentSize.width <= windowSize.width)
                    ) {
                        break
                    }
                }
                // Never the initial 0, since the list always has three entries and the last one
                // always breaks.
                position
            }

        // With height 2000, margin 48 and popup 600, a position of 1400 fails (1400 + 600 > 1952)
        // and 30 fails (below 48). A candidate at 200 would be accepted.
        val yPosition =
            listOf(
                verticalAlignBelowTowardsStart,
                verticalAlignBelowTowardsEnd,
                verticalAlignBelowCentered,
                if (anchorBounds.center.y < windowSize.height / 2) {
                    verticalAlignAboveTowardsStart
                } else {
                    verticalAlignAboveTowardsEnd
                }
            ).let { alignmentList ->
                var position = 0
                for ((index, alignmentStrategy) in alignmentList.withIndex()) {
                    position = alignmentStrategy.position(
                        anchorBounds,
                        windowSize,
                        popupContentSize.height
                    )
                    // The position can be out of window at the top or bottom of the screen.
                    if (index == alignmentList.lastIndex ||
                        (position >= windowMargin && position + popupContentSize.height <=
                                windowSize.height - windowMargin)
                    )
                        break
                }
                position
            }

        val menuOffset = IntOffset(xPosition, yPosition)
        val menuBounds = df.o_2.b(
            menuOffset,
            popupContentSize
        )

        // Runs on every calculation, so the callback sees each new placement.
        onPositionCalculated(anchorBounds, menuBounds)
        return menuOffset
    }

    /**
     * onPositionCalculated is compared with its own equals. windowMargin is compared even though
     * it follows from density.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is DropdownMenuPositionProvider -> false
            this.contentOffset != other.contentOffset -> false
            this.density != other.density -> false
            this.windowMargin != other.windowMargin -> false
            this.onPositionCalculated != other.onPositionCalculated -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + windowMargin.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    /**
     * The margin is printed under the name verticalMargin.
     */
    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=${m3.g_2.a(
            contentOffset
        )}, density=$density, " +
                "verticalMargin=$windowMargin, onPositionCalculated=$onPositionCalculated)"
    }
}
