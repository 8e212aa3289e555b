/*
 * Measures and places items in a horizontal flow that wraps onto new lines, taking a node's
 * measured width as its main-axis size and its measured height as its cross-axis size.
 * measureLines walks the items once, asking a line measurer built from the overflow setting
 * whether each next item fits or starts a new line, and sums line heights with row spacing.
 * placeLines hands the measured nodes and sizes to a FlowLineLambda, and arrangeMainAxis spaces a
 * line through the horizontal arrangement. equals, hashCode and toString cover the configuration,
 * with items per line and line count held at Int.MAX_VALUE.
 */
package app.modifiers

import app.util2.AppUtils
import app.util.HashUtils
import collection.Size
import com.google.android.gms.internal.firebase_auth_api.d1_2
import layout.DrawState
import layout.MeasureNode
import layout.MeasureResult
import layout.MeasureScope
import units.Constraints
import units.DpValue
import units.LayoutDirection

class FlowMeasurePolicy(
    val horizontalArrangement: CompletableSignal,
    val verticalArrangement: ComposeDestination,
    val mainAxisSpacing: Float,
    val crossAxisAlignment: CrossAxisAlignment,
    val crossAxisArrangementSpacing: Float,
    val overflow: ProfileUiState
) : LinePolicy {

    companion object {
        // Breaks the items into lines and returns the total cross-axis size of those lines.
        @JvmStatic
        fun measureLines(
            list: List<*>,
            width: Int,
            itemSpacing: Int,
            rowSpacing: Int,
            overflow: ProfileUiState
        ): Int {
            // Stays Size.pack(0, 0) when the list is empty or the first check below already
            // reports done.
            var packedResult = Size.pack(0, 0)
            if (!list.isEmpty()) {
                // Lines are bounded by width on the main axis and unbounded on the cross axis.
                val lineConstraints = Constraints.of(0, width, 0, Int.MAX_VALUE)
                val lineMeasurer = d1_2(overflow, lineConstraints, itemSpacing, rowSpacing)
                val firstNode = list.getOrNull(0) as MeasureNode?
                var itemCrossSize = if (firstNode != null) firstNode.intrinsicCrossSize(width) else 0
                var itemMainSize = if (firstNode != null) firstNode.intrinsicMainSize(itemCrossSize) else 0

                val hasMoreThanOneItem = list.size > 1
                val constraints = Size.pack(width, Int.MAX_VALUE)
                val constraintsSize = if (firstNode == null) null else Size(Size.pack(itemMainSize, itemCrossSize))

                var crossAxisTotal = 0
                // This check runs before any item is consumed, with no items on the line and the
                // first item as the candidate.
                if (!lineMeasurer.b(
                        hasMoreThanOneItem,
                        0,
                        constraints,
                        constraintsSize,
                        0,
                        0,
                        0,
                        false,
                        false
                    ).done
                ) {
                    val sizeList = list.size
                    var remaining = width
                    var lineIndex = 0
                    var lineCrossMax = 0
                    var itemIndex = 0
                    var endIndex = 0
                    var lineStart = 0

                    // Each pass takes item itemIndex out of the remaining width and tracks the
                    // line's tallest item, then measures the next item and asks whether it opens a
                    // new line or ends the flow.
                    while (itemIndex < sizeList) {
                        remaining -= itemMainSize
                        val nextIndex = itemIndex + 1
                        lineCrossMax = Math.max(lineCrossMax, itemCrossSize)

                        val measureNode = list.getOrNull(nextIndex) as MeasureNode?
                        itemCrossSize = if (measureNode != null) measureNode.intrinsicCrossSize(width) else 0
                        // The next item's main size includes itemSpacing, as if it followed
                        // another item on the same line.
                        itemMainSize =
                            if (measureNode != null) measureNode.intrinsicMainSize(itemCrossSize) + itemSpacing else 0

                        // True when an item exists after the one now being considered.
                        val hasMore = itemIndex + 2 < list.size
                        itemIndex = nextIndex
                        val lineItemCount = itemIndex - lineStart
                        val remainingConstraints = Size.pack(remaining, Int.MAX_VALUE)
                        val nextSize =
                            if (measureNode == null) null else Size(Size.pack(itemMainSize, itemCrossSize))

                        val result = lineMeasurer.b(
                            hasMore,
                            lineItemCount,
                            remainingConstraints,
                            nextSize,
                            lineIndex,
                            crossAxisTotal,
                            lineCrossMax,
                            false,
                            false
                        )
                        if (result.newLine) {
                            crossAxisTotal = lineCrossMax + rowSpacing + crossAxisTotal
                            lineMeasurer.a(
                                result,
                                measureNode != null,
                                lineIndex,
                                crossAxisTotal,
                                remaining,
                                lineItemCount
                            )
                            // The item that opens the new line has no spacing before it, so the
                            // spacing added above is taken off.
                            itemMainSize -= itemSpacing
                            lineIndex++
                            if (result.done) {
                                endIndex = itemIndex
                                break
                            }
                            remaining = width
                            lineStart = itemIndex
                            lineCrossMax = 0
                        }
                        endIndex = itemIndex
                    }
                    // Takes off the spacing added after the last line, so 66 becomes 58 = 20 + 8 +
                    // 30, packed together with endIndex.
                    packedResult = Size.pack(crossAxisTotal - rowSpacing, endIndex)
                }
            }

            // Only the upper 32 bits of the packed result are returned.
            return (packedResult shr 32).toInt()
        }
    }

    override fun crossAxisSize(node: DrawState): Int = node.measuredHeight()

    /**
     * spacing selects Constraints.of or AppUtils.crossConstraints over the same values, with the
     * third always 0.
     */
    override fun createConstraints(dimension: Int, mainAxisSpacing: Int, availableSpace: Int, spacing: Boolean): Long {
        return if (!spacing) {
            Constraints.of(dimension, mainAxisSpacing, 0, availableSpace)
        } else {
            AppUtils.crossConstraints(dimension, mainAxisSpacing, 0, availableSpace)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowMeasurePolicy) return false
        return horizontalArrangement == other.horizontalArrangement && verticalArrangement == other.verticalArrangement &&
                DpValue.same(
                    mainAxisSpacing,
                    other.mainAxisSpacing
                ) && crossAxisAlignment == other.crossAxisAlignment &&
                DpValue.same(
                    crossAxisArrangementSpacing,
                    other.crossAxisArrangementSpacing
                ) && overflow == other.overflow
    }

    override fun mainAxisSize(node: DrawState): Int = node.measuredWidth()

    /**
     * Mixes every property but crossAxisAlignment, plus the constant true and the Int.MAX_VALUE
     * limits that toString also shows; leaving a property out still gives equal policies equal
     * hashes.
     */
    override fun hashCode(): Int {
        val seed = true.hashCode() * 31
        val horizontalHash = (horizontalArrangement.hashCode() + seed) * 31
        val verticalHash = (verticalArrangement.hashCode() + horizontalHash) * 31
        val spacingHash = HashUtils.mixFloat(-1.0f, HashUtils.mixFloat(mainAxisSpacing, verticalHash, 31), 31)
        val limitsHash = HashUtils.mixInt(
            Int.MAX_VALUE,
            HashUtils.mixInt(
                Int.MAX_VALUE,
                HashUtils.mixFloat(crossAxisArrangementSpacing, spacingHash, 31),
                31
            ),
            31
        )
        return overflow.hashCode() + limitsHash
    }

    override fun placeLines(
        nodes: Array<DrawState>,
        scope: MeasureScope,
        widths: IntArray,
        totalWidth: Int,
        totalHeight: Int,
        heights: IntArray,
        itemSpacing: Int,
        rowSpacing: Int,
        baseline: Int
    ): MeasureResult {
        // Lines are placed left to right whatever the scope's direction, while arrangeMainAxis
        // uses the scope's own direction.
        val layoutDirection = LayoutDirection.Ltr
        // No alignment lines are reported.
        return scope.layout(
            totalWidth,
            totalHeight,
            emptyMap(),
            FlowLineLambda(heights, itemSpacing, rowSpacing, baseline, nodes, this, totalHeight, layoutDirection, widths)
        )
    }

    override fun arrangeMainAxis(space: Int, positions: IntArray, sizes: IntArray, scope: MeasureScope) {
        this.horizontalArrangement.arrange(scope, space, positions, scope.getLayoutDirection(), sizes)
    }

    override fun toString(): String =
        "FlowMeasurePolicy(isHorizontal=true, horizontalArrangement=${this.horizontalArrangement}, verticalArrangement=${this.verticalArrangement}, mainAxisSpacing=${DpValue.format(
            this.mainAxisSpacing
        )}, crossAxisAlignment=${this.crossAxisAlignment}, crossAxisArrangementSpacing=${DpValue.format(
            this.crossAxisArrangementSpacing
        )}, maxItemsInMainAxis=2147483647, maxLines=2147483647, overflow=${this.overflow})"


}
