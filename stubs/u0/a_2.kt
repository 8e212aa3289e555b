// Short library name u0.a_2: R8 merge of icon getters from material-icons-extended 1.7.6 (Outlined.Agriculture, Outlined.LocalGroceryStore, Outlined.LocalLibrary, Outlined.Payments, Outlined.Restore, Outlined.SetMeal, Outlined.SwapHoriz, Outlined.WorkspacePremium).
// Each icon is chosen from the context of its uses (label, sector keyword, action); R8 kept the getters in
// the order of their class names, which narrows each choice.
package u0

import androidx.savedstate.findViewTreeSavedStateRegistryOwner

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Agriculture
import androidx.compose.material.icons.outlined.LocalGroceryStore
import androidx.compose.material.icons.outlined.LocalLibrary
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.Restore
import androidx.compose.material.icons.outlined.SetMeal
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material.icons.outlined.WorkspacePremium
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** Icons.Outlined.Agriculture, chosen from context: sector "agriculture/élevage". */
    @JvmStatic fun g(): ImageVector = Icons.Outlined.Agriculture

    /** Icons.Outlined.LocalGroceryStore, chosen from context: sector "supermarché/épicerie". */
    @JvmStatic fun h(): ImageVector = Icons.Outlined.LocalGroceryStore

    /** Icons.Outlined.LocalLibrary, chosen from context: sectors "cours particuliers/soutien", "culturel/bibliothèque". */
    @JvmStatic fun i(): ImageVector = Icons.Outlined.LocalLibrary

    /** Icons.Outlined.Payments, chosen from context: notifications "payment", "adm_pay_ok/adm_balance". */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.Payments

    /** Icons.Outlined.Restore, chosen from context: buttons "Rétablir la photo", "Remettre les photos d'origine". */
    @JvmStatic fun k(): ImageVector = Icons.Outlined.Restore

    /** Icons.Outlined.SetMeal, chosen from context: sectors "boucherie", "poisson". */
    @JvmStatic fun l(): ImageVector = Icons.Outlined.SetMeal

    /** Icons.Outlined.SwapHoriz, chosen from context: sector "import/export". */
    @JvmStatic fun m(): ImageVector = Icons.Outlined.SwapHoriz

    /** Icons.Outlined.WorkspacePremium, chosen from context: sector "formation". */
    @JvmStatic fun o(): ImageVector = Icons.Outlined.WorkspacePremium

    /** ViewTreeSavedStateRegistryOwner.get(view) (savedstate 1.2), R8-merged into this class. */
    @JvmStatic fun d(view: android.view.View): androidx.savedstate.SavedStateRegistryOwner? =
        view.findViewTreeSavedStateRegistryOwner()
}
