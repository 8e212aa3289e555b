// Compose foundation 1.7.6's textFieldScrollable (the scroll of a text field), which R8 put beside
// the offer's capture zone; it runs on foundation internals (e2_2, f2_2, f0_2 case 11) that no file
// declares, and nothing in the app calls it. Kept here, left out of the build.
package app.capture

import app.core.f0_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.capture.e2_2
import app.capture.f2_2

/**
 * Défilement d'un champ texte : sens inversé sauf en horizontal de droite à gauche,
 * actif seulement s'il reste de quoi défiler.
 */
internal fun Modifier.textFieldScrollable(
    scrollerPosition: f2_2,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
): Modifier = composed {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // This is true for vertical scrolling and for left-to-right horizontal, and false only for
    // horizontal in right-to-left layouts.
    val reverseDirection = scrollerPosition.f.value == Orientation.Vertical || !isRtl
    val consumeScrollDelta = remember(scrollerPosition) { f0_2(scrollerPosition, 11) as (Float) -> Float }
    // The controller is remembered once and reads the latest lambda through this state, so a new
    // scrollerPosition changes the handling without rebuilding ScrollableState.
    val updatedConsume = rememberUpdatedState(consumeScrollDelta)
    val controller = remember { ScrollableState { updatedConsume.value(it) } }
    val scrollableState = remember(controller, scrollerPosition) { e2_2(controller, scrollerPosition) }
    Modifier.scrollable(
        scrollableState,
        scrollerPosition.f.value,
        enabled = enabled && scrollerPosition.b.f() != 0.0F,
        reverseDirection = reverseDirection,
        interactionSource = interactionSource,
    )
}
