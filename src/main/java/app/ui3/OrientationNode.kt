/*
 * Measures the child, then passes its size and the constraints to measure, which returns anchors
 * and a target value. When the anchors differ from state's, they are stored. The node then snaps
 * the state to the target under the drag mutex, or records the target as the drag target if the
 * mutex is busy. Placement is done by MeasureLambda kind 0.
 */
package app.ui3

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import s.Orientation

/**
 * Layout node that passes its measured size to [measure], moves [state] onto the anchors it
 * returns, and places the content at the state's offset.
 */
internal class OrientationNode(
    var state: ScreenController,
    var orientation: Orientation,
    var measure: Function2<IntSize, Constraints, Pair<BoostPlan, Any?>>
) : Modifier.Node(), LayoutModifierNode {

    /**
     * Set once a look-ahead pass has run. While true, later look-ahead passes skip the measure
     * callback.
     */
    var needsMeasure = false

    /**
     * Clears needsMeasure so the next look-ahead pass calls measure again.
     */
    override fun K0() {
        needsMeasure = false
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Runs on every pass that is not look-ahead, and on the first look-ahead pass after a
        // reset.
        if (!isLookingAhead || !needsMeasure) {
            val size = measure.invoke(
                IntSize(placeable.width, placeable.height),
                constraints
            )
            val newAnchors = size.first
            val newTarget = size.second
            // Equal anchors leave state untouched, even if the target changed.
            if (state.anchors != newAnchors) {
                state.anchorsState.value = newAnchors
                val mutex = state.dragMutex.mutex
                // tryLock does not wait: while a drag holds the mutex, the target is stored as the
                // drag target instead.
                val locked = mutex.tryLock()
                if (locked) {
                    try {
                        val dragScope = state.dragScope
                        val position = state.anchors.positionOf(newTarget)
                        // NaN means the target has no anchor position, so there is no drag, but
                        // the current value is still set.
                        if (!position.isNaN()) {
                            ContactType.dragTo(dragScope, position)
                            state.setDragTarget(null)
                        }
                        state.setCurrentValue(newTarget)
                    } finally {
                        // unlock sits in finally, so an exception from dragTo cannot leave the
                        // mutex held.
                        mutex.unlock(null)
                    }
                }
                // Could not snap now; remember the target instead.
                if (!locked) {
                    state.setDragTarget(newTarget)
                }
            }
        }

        // A look-ahead pass sets the flag, and a later pass that is not look-ahead keeps it.
        needsMeasure = isLookingAhead || needsMeasure
        return layout(
            placeable.width,
            placeable.height,
            emptyMap(),
            MeasureLambda(this, this@OrientationNode, placeable, 0) as Placeable.PlacementScope.() -> Unit
        )
    }
}
