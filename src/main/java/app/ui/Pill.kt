/*
 * Bundles a pill's kind, label, icon and two colours, and toString shortens the colour fields to
 * bg and fg.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class Pill(
    val kind: String,
    val label: String,
    val icon: ImageVector,
    val background: Color,
    val foreground: Color
) {
    override fun toString(): String =
        "Pill(kind=$kind, label=$label, icon=$icon, bg=$background, fg=$foreground)"
}
