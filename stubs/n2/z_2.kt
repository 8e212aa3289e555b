// Short library name n2.z_2: merged layout helpers of Compose ui 1.7.6 (androidx.compose.ui.layout):
// SubcomposeLayoutKt.SubcomposeLayout (a, compiled form), LayoutCoordinatesKt.boundsInWindow (f),
// OnGloballyPositionedModifierKt.onGloballyPositioned (m).
package n2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints

object z_2 {
    /** SubcomposeLayout(state, modifier, measurePolicy) with the caller's composer. */
    @JvmStatic
    fun a(state: SubcomposeLayoutState, modifier: Modifier, measurePolicy: Function2<*, *, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val policy = measurePolicy as SubcomposeMeasureScope.(Constraints) -> MeasureResult
        val content: @Composable () -> Unit = { SubcomposeLayout(state, modifier, policy) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** LayoutCoordinates.boundsInWindow(); 1.7.6 always clips, so [clipBounds] has no effect. */
    @JvmStatic
    fun f(coordinates: LayoutCoordinates, clipBounds: Boolean): Rect = coordinates.boundsInWindow()

    @JvmStatic
    fun m(modifier: Modifier, onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned)
}
