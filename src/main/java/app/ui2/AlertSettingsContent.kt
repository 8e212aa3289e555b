/*
 * Builds either the gradient save button of the alert settings (kind 0) or a modifier that draws a
 * highlight (any other kind), behind one three-argument function type. The two secondary
 * constructors take the same values in swapped order, and that order alone sets the kind. Kind 0
 * ignores its arguments, emits the button and returns Unit. The other kind reads a Modifier from
 * the first argument and returns it with a cached highlight drawer attached.
 */
package app.ui2

import alerttheme.AlertColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import highlight.HighlightDrawer
import highlight.LocalHighlightColors
import saveicons.saveIcon

/**
 * Save button content of the job alert settings (kind 0) and its highlight modifier (kind 1).
 */
class AlertSettingsContent private constructor(
    val kind: Int,
    val onSave: () -> Unit,
    val loading: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * With the lambda first, kind is 1, so invoke takes the modifier branch.
     */
    constructor(onSave: () -> Unit, loading: Boolean) : this(1, onSave, loading)

    /**
     * With the Boolean first, kind is 0, so invoke emits the button content.
     */
    constructor(loading: Boolean, onSave: () -> Unit) : this(0, onSave, loading)

    /**
     * p2 and p3 are never read, and p1 is read only outside kind 0.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // The click is disabled while loading, so taps during a save do nothing; remember
                // keyed on onSave keeps the same click lambda across recompositions until onSave
                // changes.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(Brush.linearGradient(listOf(AlertColors.gradientStart, AlertColors.gradientEnd)))
                        .clickable(enabled = !loading, onClick = remember(onSave) { { onSave() } })
                        .padding(vertical = 13.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // While loading, the spinner takes the place of both icon and label, so the
                    // button shows no text until loading is false again.
                    if (loading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            color = AlertColors.onGradient,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A null contentDescription leaves the icon to accessibility services
                            // as decoration, with the text beside it carrying the meaning.
                            Icon(saveIcon, contentDescription = null, modifier = Modifier.size(15.dp), tint = AlertColors.onGradient)
                            Text(
                                "Enregistrer",
                                color = AlertColors.onGradient,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily.Default,
                            )
                        }
                    }
                }
                // Content lambdas give back Unit, and callers of this branch receive nothing else.
                return Unit
            }
            else -> {
                // Every kind other than 0 reaches this cast, so p1 must be a Modifier or it throws
                // ClassCastException.
                val modifier = p1 as Modifier
                // The highlight color comes from a composition local, so this branch only works
                // while composing.
                val color = LocalHighlightColors.current.color
                // A new drawer is built only when color, onSave or loading changes; otherwise
                // drawWithCache receives the same instance on each recomposition.
                val drawer = remember(color, onSave, loading) { HighlightDrawer(color, onSave, loading) }
                return modifier.drawWithCache(drawer)
            }
        }
    }
}
