/*
 * Pairs an icon with a tint, a background colour and a title, and its toString text begins with
 * Quad rather than the class name.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class TitledIcon(
    val icon: ImageVector,
    val tint: Color,
    val background: Color,
    val title: String
) {
    override fun toString(): String =
        "Quad(icon=$icon, tint=$tint, bg=$background, title=$title)"
}
