// Stand-in for the Lucide icon set (com.composables icons-lucide), which no registry here serves:
// the one icon that the code names, drawn with Material's close icon.
package com.composables.icons.lucide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object Lucide

val Lucide.X: ImageVector get() = Icons.Filled.Close
