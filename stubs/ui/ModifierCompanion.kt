// Stand-in name ui.ModifierCompanion: androidx.compose.ui.Modifier.Companion (Compose ui 1.7.6), the empty modifier, read
// as the static field INSTANCE.
package ui

import androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val INSTANCE: Modifier = Modifier
}
