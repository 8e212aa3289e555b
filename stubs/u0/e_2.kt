// Short library name u0.e_2: R8 merge of icon getters from material-icons-extended 1.7.6 (Outlined.ErrorOutline, Outlined.FireExtinguisher, Outlined.Hardware, Outlined.LocalTaxi, Outlined.MyLocation, Outlined.Person, Outlined.Print, Outlined.Schedule, Outlined.ShoppingBag, Outlined.VisibilityOff).
// Each icon is chosen from the context of its uses (label, sector keyword, action); R8 kept the getters in
// the order of their class names, which narrows each choice.
package u0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.FireExtinguisher
import androidx.compose.material.icons.outlined.Hardware
import androidx.compose.material.icons.outlined.LocalTaxi
import androidx.compose.material.icons.outlined.MyLocation
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.ShoppingBag
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

object e_2 {
    /** Icons.Outlined.ErrorOutline, chosen from context: payment failure notices and form error rows. */
    @JvmStatic fun f(): ImageVector = Icons.Outlined.ErrorOutline

    /** Icons.Outlined.FireExtinguisher, chosen from context: sector "incendie". */
    @JvmStatic fun g(): ImageVector = Icons.Outlined.FireExtinguisher

    /** Icons.Outlined.Hardware, chosen from context: sectors "soudure/métal", "quincaillerie". */
    @JvmStatic fun h(): ImageVector = Icons.Outlined.Hardware

    /** Icons.Outlined.LocalTaxi, chosen from context: sector "taxi/transport de personnes". */
    @JvmStatic fun i(): ImageVector = Icons.Outlined.LocalTaxi

    /** Icons.Outlined.MyLocation, chosen from context: sector "géolocalisation". */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.MyLocation

    /** Icons.Outlined.Person, chosen from context: the placeholder avatar of the empty notification list. */
    @JvmStatic fun n(): ImageVector = Icons.Outlined.Person

    /** Icons.Outlined.Print, chosen from context: sectors "saisie/impression", "imprimerie/infographie". */
    @JvmStatic fun o(): ImageVector = Icons.Outlined.Print

    /** Icons.Outlined.Schedule, chosen from context: "Délai dépassé", opening-hours notifications, field hints. */
    @JvmStatic fun p(): ImageVector = Icons.Outlined.Schedule

    /** Icons.Outlined.ShoppingBag, chosen from context: sector "personal shopper". */
    @JvmStatic fun q(): ImageVector = Icons.Outlined.ShoppingBag

    /** Icons.Outlined.VisibilityOff, chosen from context: menu item "Masquer cette notification". */
    @JvmStatic fun s(): ImageVector = Icons.Outlined.VisibilityOff
}
