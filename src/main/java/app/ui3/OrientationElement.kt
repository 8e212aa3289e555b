/*
 * Modifier element that creates an OrientationNode and, on update, copies its state, measure and
 * orientation into the existing node. orientation is always Vertical. Because measure is compared
 * by identity, a new lambda instance makes elements unequal and triggers an update, even if it
 * behaves the same.
 */
package app.ui3

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import s.Orientation

private class OrientationElement<T : Any>(
    val state: ScreenController,
    val measure: Function2<IntSize, Constraints, Pair<BoostPlan, T>>
) : ModifierNodeElement<OrientationNode>() {
    val orientation = Orientation.Vertical

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrientationElement<*>) return false
        if (state != other.state) return false
        // Reference comparison, not equals.
        if (measure !== other.measure) return false
        if (orientation != other.orientation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + measure.hashCode()
        result = 31 * result + orientation.hashCode()
        return result
    }

    override fun create(): OrientationNode {
        return OrientationNode(
            state = state,
            orientation = orientation,
            measure = measure
        )
    }

    /**
     * All three fields are reassigned, so a reused node drops its old values.
     */
    override fun update(node: OrientationNode) {
        node.state = state
        node.measure = measure
        node.orientation = orientation
    }
}
