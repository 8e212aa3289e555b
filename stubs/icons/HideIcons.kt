// Stand-in name icons.HideIcons, as app.ui2.CardContent calls it: the icon getter of material-icons-extended 1.7.6
// for "Masquer la fiche": Icons.Outlined.VisibilityOff.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

object HideIcons {
    @JvmStatic
    fun hide(): ImageVector = Icons.Outlined.VisibilityOff
}
