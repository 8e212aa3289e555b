// Short library name u0.g_2: R8 merge of icon getters from material-icons-extended 1.7.6 (Outlined.ExpandLess, Outlined.Flag, Outlined.Kitchen, Outlined.LocationOn, Outlined.Psychology, Outlined.Science, Outlined.ShoppingCart, Outlined.Timer).
// Each icon is chosen from the context of its uses (label, sector keyword, action); R8 kept the getters in
// the order of their class names, which narrows each choice.
package u0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.Kitchen
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Psychology
import androidx.compose.material.icons.outlined.Science
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.ui.graphics.vector.ImageVector

object g_2 {
    /** The cache field of the inlined Icons.Outlined.HeartBroken getter (built by the caller on first use). */
    @JvmField
    var c: ImageVector? = null

    /** Icons.Outlined.ExpandLess, chosen from context: expanded state of a collapsible section. */
    @JvmStatic fun d(): ImageVector = Icons.Outlined.ExpandLess

    /** Icons.Outlined.Flag, chosen from context: "Signaler ce profil", "adm_report", sector "ambassade/consulat". */
    @JvmStatic fun e(): ImageVector = Icons.Outlined.Flag

    /** Icons.Outlined.Kitchen, chosen from context: sector "électroménager". */
    @JvmStatic fun f(): ImageVector = Icons.Outlined.Kitchen

    /** Icons.Outlined.LocationOn, chosen from context: profile header location, "Activer" (location) button. */
    @JvmStatic fun g(): ImageVector = Icons.Outlined.LocationOn

    /** Icons.Outlined.Psychology, chosen from context: sector "coaching/management". */
    @JvmStatic fun h(): ImageVector = Icons.Outlined.Psychology

    /** Icons.Outlined.Science, chosen from context: sector "laboratoire". */
    @JvmStatic fun i(): ImageVector = Icons.Outlined.Science

    /** Icons.Outlined.ShoppingCart, chosen from context: sector "e-commerce/vente en ligne". */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.ShoppingCart

    /** Icons.Outlined.Timer, chosen from context: "Envoyée pour vérification", form section "Durée de l'annonce". */
    @JvmStatic fun k(): ImageVector = Icons.Outlined.Timer
}
