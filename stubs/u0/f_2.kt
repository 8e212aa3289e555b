// Short library name u0.f_2: R8 merge of icon getters from material-icons-extended 1.7.6 (Outlined.FitnessCenter, Outlined.HealthAndSafety, Outlined.NearMe, Outlined.School, Outlined.ShoppingBasket, Outlined.Terrain, Outlined.Warehouse).
// Each icon is chosen from the context of its uses (label, sector keyword, action); R8 kept the getters in
// the order of their class names, which narrows each choice.
package u0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FitnessCenter
import androidx.compose.material.icons.outlined.HealthAndSafety
import androidx.compose.material.icons.outlined.NearMe
import androidx.compose.material.icons.outlined.School
import androidx.compose.material.icons.outlined.ShoppingBasket
import androidx.compose.material.icons.outlined.Terrain
import androidx.compose.material.icons.outlined.Warehouse
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    /** Icons.Outlined.FitnessCenter, chosen from context: sector "sport/fitness/gym". */
    @JvmStatic fun d(): ImageVector = Icons.Outlined.FitnessCenter

    /** Icons.Outlined.HealthAndSafety, chosen from context: sector "sécurité sociale/social". */
    @JvmStatic fun e(): ImageVector = Icons.Outlined.HealthAndSafety

    /** Icons.Outlined.NearMe, chosen from context: notifications "reengage/new_near". */
    @JvmStatic fun f(): ImageVector = Icons.Outlined.NearMe

    /** Icons.Outlined.School, chosen from context: sectors "auto-école", "école primaire/secondaire", form section "Exigences". */
    @JvmStatic fun g(): ImageVector = Icons.Outlined.School

    /** Icons.Outlined.ShoppingBasket, chosen from context: sector "marché/vivres". */
    @JvmStatic fun h(): ImageVector = Icons.Outlined.ShoppingBasket

    /** Icons.Outlined.Terrain, chosen from context: sector "mine/ressources". */
    @JvmStatic fun i(): ImageVector = Icons.Outlined.Terrain

    /** Icons.Outlined.Warehouse, chosen from context: sector "transit/logistique". */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.Warehouse
}
