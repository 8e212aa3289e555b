// Stand-in name ui.ComposedModifiers, as app.ui2.CardContent calls it: androidx.compose.ui.ComposedModifierKt (Compose ui 1.7.6).
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ComposedModifiers {
    /** composer.materialize(modifier). */
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
