// Stand-in name icons.ReportIcons, as app.ui2.CardContent calls it: the icon getter of material-icons-extended 1.7.6
// for "Voir la fiche": Icons.Outlined.OpenInNew.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.OpenInNew
import androidx.compose.ui.graphics.vector.ImageVector

object ReportIcons {
    @JvmStatic
    fun open(): ImageVector = Icons.Outlined.OpenInNew
}
