// Short library name u0.j_2: R8 merge of icon getters from material-icons-extended 1.7.6 (Outlined.FaceRetouchingNatural, Outlined.Forest, Outlined.Notifications, Outlined.Phone, Outlined.Shield, Outlined.SportsSoccer, Outlined.Tv, Outlined.WbSunny).
// Each icon is chosen from the context of its uses (label, sector keyword, action); R8 kept the getters in
// the order of their class names, which narrows each choice.
package u0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FaceRetouchingNatural
import androidx.compose.material.icons.outlined.Forest
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material.icons.outlined.SportsSoccer
import androidx.compose.material.icons.outlined.Tv
import androidx.compose.material.icons.outlined.WbSunny
import androidx.compose.ui.graphics.vector.ImageVector

object j_2 {
    /** Icons.Outlined.FaceRetouchingNatural, chosen from context: sector "esthétique/salon de beauté". */
    @JvmStatic fun c(): ImageVector = Icons.Outlined.FaceRetouchingNatural

    /** Icons.Outlined.Forest, chosen from context: sector "forestière/bois". */
    @JvmStatic fun d(): ImageVector = Icons.Outlined.Forest

    /** Icons.Outlined.Notifications, chosen from context: default notification kind. */
    @JvmStatic fun e(): ImageVector = Icons.Outlined.Notifications

    /** Icons.Outlined.Phone, chosen from context: button "Appeler". */
    @JvmStatic fun f(): ImageVector = Icons.Outlined.Phone

    /** Icons.Outlined.Shield, chosen from context: sector "assurance". */
    @JvmStatic fun g(): ImageVector = Icons.Outlined.Shield

    /** Icons.Outlined.SportsSoccer, chosen from context: sector "sport et loisir". */
    @JvmStatic fun h(): ImageVector = Icons.Outlined.SportsSoccer

    /** Icons.Outlined.Tv, chosen from context: sector "presse/radio/tv". */
    @JvmStatic fun i(): ImageVector = Icons.Outlined.Tv

    /** Icons.Outlined.WbSunny, chosen from context: sector "solaire/renouvelable". */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.WbSunny
}
