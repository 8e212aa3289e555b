/*
 * ScrollLambda packs four one-argument blocks into one class: kind 0 places scrolled text content,
 * kind 1 draws a bar chart, kind 2 places parts along one axis, and any other kind records reads
 * for a derived state. The captured, second and third fields are cast to the types the chosen kind
 * expects, so the kind must match what was passed in. The secondary constructors set kinds 1 and
 * 2, and maxValue means something different in each block.
 */
package app.capture

import app.collection.ObservationScope
import app.data.ModifierNode
import app.data.ModifierState
import app.draw.DrawScope
import app.gesture.Orientation
import app.graphics.BorderStroke
import app.layout.DrawOperations
import app.layout.DrawState
import app.layout.MeasureScope
import app.observe.ObservableState
import app.snapshot.DerivedSnapshot
import app.state.StateHolder
import app.state.StateObject
import app.ui.AppColors
import app.theme.Palette
import app.unit.LayoutDirection

/**
 * Several one-argument blocks share this class; [kind] picks the one to run.
 */
class ScrollLambda(
    val maxValue: Int,
    val kind: Int,
    val captured: Any?,
    val second: Any?,
    val third: Any?
) : Function1<Any?, Any?> {

    constructor(captured: List<Int>, maxValue: Int, highlighted: Int?, progress: StateHolder<Float>) :
        this(maxValue, 1, captured, highlighted, progress)

    constructor(captured: Array<DrawState>, spec: ModifierState, maxValue: Int, rec: IntArray) :
        this(maxValue, 2, captured, spec, rec)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val receiver = captured as HorizontalScrollLayoutModifier
            val measure = second as MeasureScope
            val constraints = third as DrawState
            val placeable = p1 as DrawOperations
            // The scroller is dragged before placement, so the offset read when placing already
            // reflects this cursor position.
            val cursorFraction = TextLayoutCalculator.computeCursor(
                placeable, receiver.cursorOffset, receiver.transformedText,
                receiver.textLayoutResultProvider()?.result,
                measure.layoutDirection == LayoutDirection.Rtl, constraints.width)
            receiver.scrollerPosition.drag(
                Orientation.Horizontal, cursorFraction,
                maxValue, constraints.width)
            // Content shifts left by the rounded scroll offset; an offset of 37.6 places it at x =
            // -38.
            DrawOperations.place(
                placeable, constraints,
                Math.round(-receiver.scrollerPosition.offset.floatValue()), 0)
            Unit
        }
        1 -> {
            val sample = captured as List<Int>
            val highlighted = second as Int?
            val progress = third as StateHolder<Float>
            val draw = p1 as DrawScope
            // The size is two floats packed into one long: width in the high bits, height in the low bits.
            val step = Float.fromBits((draw.size() shr 32).toInt()) / 24f
            val bar = step * 0.62f
            // Values past the 24th are dropped, and fewer values leave the right slots empty. Bar
            // height is the drawing height times value/maxValue times progress, so height 100,
            // value 5, maxValue 10 and progress 0.5 give 25. Positive values get at least 3,
            // others at least 1.5.
            sample.take(24).forEachIndexed { index, value ->
                val barHeight = (progress.value *
                        (Float.fromBits((draw.size() and 0xffffffffL).toInt()) * value / maxValue))
                    .coerceAtLeast(if (value > 0) 3f else 1.5f)
                // The highlighted index takes the highlight colour even when its value is zero.
                val color = when {
                    highlighted == index -> Palette.highlight
                    value > 0 -> AppColors.SurfaceColor
                    else -> BorderStroke.color(0xFFE4E7EC)
                }
                val x = (step - bar) / 2 + index * step
                // Bars are anchored to the bottom edge, so taller bars start higher.
                val y = Float.fromBits((draw.size() and 0xffffffffL).toInt()) - barHeight
                val radius = bar / 2.5f
                // Offset, size and corner radius are packed the same way as the size above.
                val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                val size = (bar.toRawBits().toLong() shl 32) or (barHeight.toRawBits().toLong() and 0xffffffffL)
                val cornerRadius =
                    (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
                draw.drawRoundRect(color, offset, size, cornerRadius)
            }
            Unit
        }
        2 -> {
            val parts = captured as Array<DrawState>
            val spec = second as ModifierState
            val rec = third as IntArray
            val placeable = p1 as DrawOperations
            parts.forEachIndexed { index, part ->
                val alignment = (part.content() as? ModifierNode)?.alignment
                // A part whose content carries its own alignment uses it, and other parts fall
                // back to the shared cross alignment. maxValue is the available cross size, and
                // rec holds each part's main-axis position.
                val size = if (alignment != null) {
                    alignment.layout.measure(part.height, maxValue, LayoutDirection.Ltr)
                } else {
                    spec.crossAlignment.align(part.height, maxValue)
                }
                DrawOperations.placeAt(placeable, part, rec[index], size)
            }
            Unit
        }
        else -> {
            val state = captured as StateObject
            val self = second as DerivedSnapshot
            val observation = third as ObservationScope
            // A derived state that reads itself during its own calculation fails at once.
            if (p1 === state) throw IllegalStateException("A derived state calculation cannot read itself")
            if (p1 is ObservableState) {
                // The smallest depth seen for each state is kept: with self.value 5 and maxValue 2
                // the depth is 3, but an earlier record of 1 stays 1. A state not yet recorded
                // compares against Int.MAX_VALUE, so it always takes the new depth.
                val depth = self.value - maxValue
                val record = observation.indexOf(p1)
                observation.put(minOf(depth,
                    if (record >= 0) observation.values[record] else Int.MAX_VALUE), p1)
            }
            Unit
        }
    }
}
