/*
 * Describes one secondary action: its label, icon, background and tint colors, and click handler.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal data class SecondaryAction(
    val label: String,
    val icon: ImageVector,
    val background: Color,
    val tint: Color,
    val onClick: () -> Unit
)
