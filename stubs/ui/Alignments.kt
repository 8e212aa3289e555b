// Stand-in name ui.Alignments: androidx.compose.ui.Alignment.Companion (Compose ui 1.7.6), the alignments as static fields.
package ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val center: Alignment = Alignment.Center
}
