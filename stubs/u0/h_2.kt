// Short library name u0.h_2: R8 merge of icon getters from material-icons-extended 1.7.6 (Outlined.ExpandMore, Outlined.Language, Outlined.Lock, Outlined.Public, Outlined.Search, Outlined.Translate, Outlined.Water).
// Each icon is chosen from the context of its uses (label, sector keyword, action); R8 kept the getters in
// the order of their class names, which narrows each choice.
package u0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Public
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Translate
import androidx.compose.material.icons.outlined.Water
import androidx.compose.ui.graphics.vector.ImageVector

object h_2 {
    /** Icons.Outlined.ExpandMore, chosen from context: dropdown "Choisir dans la liste", collapsed section. */
    @JvmStatic fun e(): ImageVector = Icons.Outlined.ExpandMore

    /** Icons.Outlined.Language, chosen from context: action "Site". */
    @JvmStatic fun f(): ImageVector = Icons.Outlined.Language

    /** Icons.Outlined.Lock, chosen from context: "Connexion chiffrée". */
    @JvmStatic fun g(): ImageVector = Icons.Outlined.Lock

    /** Icons.Outlined.Public, chosen from context: sector "ONG/international". */
    @JvmStatic fun i(): ImageVector = Icons.Outlined.Public

    /** Icons.Outlined.Search, chosen from context: "Chercher", search fields and suggestions. */
    @JvmStatic fun j(): ImageVector = Icons.Outlined.Search

    /** Icons.Outlined.Translate, chosen from context: sector "langue". */
    @JvmStatic fun k(): ImageVector = Icons.Outlined.Translate

    /** Icons.Outlined.Water, chosen from context: sector "eau". */
    @JvmStatic fun l(): ImageVector = Icons.Outlined.Water
}
