// Short library name u0.c_2: R8 merge of icon getters from material-icons-extended 1.7.6 (Outlined.Email, Outlined.LocalPharmacy, Outlined.LocalShipping, Outlined.People, Outlined.Power, Outlined.RocketLaunch, Outlined.Share).
// Each icon is chosen from the context of its uses (label, sector keyword, action); R8 kept the getters in
// the order of their class names, which narrows each choice.
package u0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.LocalPharmacy
import androidx.compose.material.icons.outlined.LocalShipping
import androidx.compose.material.icons.outlined.People
import androidx.compose.material.icons.outlined.Power
import androidx.compose.material.icons.outlined.RocketLaunch
import androidx.compose.material.icons.outlined.Share
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    /** Icons.Outlined.Email, chosen from context: action "E-mail". */
    @JvmStatic fun f(): ImageVector = Icons.Outlined.Email

    /** Icons.Outlined.LocalPharmacy, chosen from context: pharmacy avatar, notification "follow_garde", pharmacy contact card. */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.LocalPharmacy

    /** Icons.Outlined.LocalShipping, chosen from context: sector "déménagement". */
    @JvmStatic fun k(): ImageVector = Icons.Outlined.LocalShipping

    /** Icons.Outlined.People, chosen from context: stat tile "Contacts". */
    @JvmStatic fun l(): ImageVector = Icons.Outlined.People

    /** Icons.Outlined.Power, chosen from context: sector "groupe électrogène". */
    @JvmStatic fun m(): ImageVector = Icons.Outlined.Power

    /** Icons.Outlined.RocketLaunch, chosen from context: boost notifications and boost payments. */
    @JvmStatic fun n(): ImageVector = Icons.Outlined.RocketLaunch

    /** Icons.Outlined.Share, chosen from context: button "Faire connaître sur WhatsApp". */
    @JvmStatic fun o(): ImageVector = Icons.Outlined.Share
}
