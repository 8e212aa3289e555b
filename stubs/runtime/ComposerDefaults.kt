// Stand-in name runtime.ComposerDefaults, as app.ui2.CardContent calls it: androidx.compose.runtime.Composer.Companion
// (Compose runtime 1.7.6); empty is Composer.Empty, the marker of an unset remembered slot.
package runtime

import androidx.compose.runtime.Composer

object ComposerDefaults {
    @JvmField val empty: Any = Composer.Empty
}
