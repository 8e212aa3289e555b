// Short library name q0.n_2: androidx.compose.foundation.text.selection.TextSelectionColorsKt (LocalTextSelectionColors) (Compose foundation 1.7.6).
package q0

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.ProvidableCompositionLocal

object n_2 {
    /** LocalTextSelectionColors. */
    @JvmField val a: ProvidableCompositionLocal<TextSelectionColors> = LocalTextSelectionColors
}
