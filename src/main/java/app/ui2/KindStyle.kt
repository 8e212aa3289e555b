/*
 * Pairs a vector icon with a tint color as one value.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class KindStyle(val icon: ImageVector, val tint: Color)
