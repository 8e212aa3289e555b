// Stand-in name extras.IgnoreIcons, as app.ui2.CardContent calls it: the icon getter of material-icons-extended 1.7.6
// for "Ignorer": Icons.Outlined.Block.
package extras

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.ui.graphics.vector.ImageVector

object IgnoreIcons {
    @JvmStatic
    fun ignore(): ImageVector = Icons.Outlined.Block
}
