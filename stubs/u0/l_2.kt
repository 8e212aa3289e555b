// Short library name u0.l_2: R8 merge of icon getters from material-icons-extended 1.7.6 (Outlined.Factory, Outlined.Gavel, Outlined.LocalFlorist, Outlined.Navigation, AutoMirrored.Outlined.OpenInNew, Outlined.PhotoLibrary, Outlined.RemoveRedEye, Outlined.StarBorder, Outlined.Vaccines, Outlined.WarningAmber).
// Each icon is chosen from the context of its uses (label, sector keyword, action); R8 kept the getters in
// the order of their class names, which narrows each choice.
package u0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.outlined.Factory
import androidx.compose.material.icons.outlined.Gavel
import androidx.compose.material.icons.outlined.LocalFlorist
import androidx.compose.material.icons.outlined.Navigation
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material.icons.outlined.RemoveRedEye
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material.icons.outlined.Vaccines
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.ui.graphics.vector.ImageVector

object l_2 {
    /** Icons.Outlined.Factory, chosen from context: sector "agroalimentaire". */
    @JvmStatic fun c(): ImageVector = Icons.Outlined.Factory

    /** Icons.Outlined.Gavel, chosen from context: sectors "juridique/avocat", "justice/tribunal", "Confirmer le retrait", upheld moderation. */
    @JvmStatic fun d(): ImageVector = Icons.Outlined.Gavel

    /** Icons.Outlined.LocalFlorist, chosen from context: sectors "parfum/cosmétique", "fleuriste". */
    @JvmStatic fun e(): ImageVector = Icons.Outlined.LocalFlorist

    /** Icons.Outlined.Navigation, chosen from context: action "Itinéraire". */
    @JvmStatic fun f(): ImageVector = Icons.Outlined.Navigation

    /** Icons.AutoMirrored.Outlined.OpenInNew, chosen from context: "Ouvrir", "Voir la fiche" (AutoMirrored, the non-deprecated form). */
    @JvmStatic fun g(): ImageVector = Icons.AutoMirrored.Outlined.OpenInNew

    /** Icons.Outlined.PhotoLibrary, chosen from context: menu item "Choisir une nouvelle photo". */
    @JvmStatic fun h(): ImageVector = Icons.Outlined.PhotoLibrary

    /** Icons.Outlined.RemoveRedEye, chosen from context: sector "ophtalmologie/optique". */
    @JvmStatic fun i(): ImageVector = Icons.Outlined.RemoveRedEye

    /** Icons.Outlined.StarBorder, chosen from context: empty rating star. */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.StarBorder

    /** Icons.Outlined.Vaccines, chosen from context: sector "équipement médical". */
    @JvmStatic fun k(): ImageVector = Icons.Outlined.Vaccines

    /** Icons.Outlined.WarningAmber, chosen from context: error state of the payments list. */
    @JvmStatic fun l(): ImageVector = Icons.Outlined.WarningAmber
}
