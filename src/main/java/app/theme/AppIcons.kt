package app.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the app picks in one place. */
object AppIcons {
    /** Icon of the advertising banner. */
    fun bannerIcon(): ImageVector = Icons.Outlined.Campaign
}
