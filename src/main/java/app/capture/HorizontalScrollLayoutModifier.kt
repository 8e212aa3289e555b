package app.capture

import app.layout.LayoutModifier
import app.layout.Measurable
import app.layout.MeasureResult
import app.layout.MeasureScope
import app.text.TransformedText
import app.unit.Constraints

/**
 * Lets text that is wider than the field be scrolled horizontally.
 */
data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerState,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> PagingConfig?
) : LayoutModifier {
    override fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        // Content that would not fit is measured with unbounded width so it can scroll.
        val inputConstraints = if (measurable.roundToPx(Constraints.maxWidth(constraints)
            ) >= Constraints.minWidth(constraints)
        ) {
            // The width bounds are lifted so the content keeps its full width.
            Constraints.copy(constraints, 0, Int.MAX_VALUE, 0, 0, 13)
        } else {
            constraints
        }

        val placeable = measurable.measure(inputConstraints)
        // The reported width never exceeds the maximum width. Content beyond it is reached by
        // scrolling, and this width bounds the scroll.
        val width = minOf(placeable.width, Constraints.maxWidth(constraints))

        return scope.layout(width, placeable.height, emptyMap(), ScrollLambda(width, 0,
            this, scope, placeable))
    }
}
