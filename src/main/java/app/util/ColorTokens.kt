package app.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** Shared icons of the list rows. */
object ColorTokens {
    /** The ">" at the end of a row that opens something. */
    @JvmStatic
    fun chevronRight(): ImageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight
}
