/*
 * Holds two function objects that share one scale state and one offset state: ZoomGraphicsLayer
 * copies both onto a graphics layer, and ZoomDoubleTapToggle rewrites them when the user taps.
 * Because both hold the same state objects, a value written by the toggle is the value the layer
 * reads on its next invocation.
 */
package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope

class ZoomGraphicsLayer(
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>
) : Function1<GraphicsLayerScope, Unit> {
  /**
   * The same factor goes to both axes, so zooming never distorts the content; the translation
   * values are passed through unchanged.
   */
  override fun invoke(layer: GraphicsLayerScope): Unit {
            layer.scaleX = scale.floatValue
            layer.scaleY = scale.floatValue
            layer.translationX = offset.value.x
            layer.translationY = offset.value.y
  }
}

// Toggles between the normal size and a 2.5x zoom, resetting the offset when zooming out.
class ZoomDoubleTapToggle(
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>
) : Function1<Offset, Unit> {
  override fun invoke(tapPosition: Offset): Unit {
            // Any scale above 1 counts as zoomed in, not only 2.5, so for example 1.2 also snaps
            // back to 1 with the offset cleared.
            if (scale.floatValue > 1f) {
                scale.floatValue = 1f
                offset.value = Offset.Zero
            } else {
                // Zooming in leaves the offset as it is, and the tap position is not read.
                scale.floatValue = 2.5f
            }
  }
}
