// Short library name s5.r_2: R8 merge of icon getters from material-icons-extended 1.7.6 (Outlined.Block, Outlined.Cancel, Outlined.ChildFriendly, Outlined.Delete, Outlined.Edit).
// Each icon is chosen from the context of its uses (label, sector keyword, action); R8 kept the getters in
// the order of their class names, which narrows each choice.
package s5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.ChildFriendly
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.ui.graphics.vector.ImageVector

object r_2 {
    /** Icons.Outlined.Block, chosen from context: "Retirer de l'accueil". */
    @JvmStatic fun y(): ImageVector = Icons.Outlined.Block

    /** Icons.Outlined.Cancel, chosen from context: "Refuser". */
    @JvmStatic fun z(): ImageVector = Icons.Outlined.Cancel

    /** Icons.Outlined.ChildFriendly, chosen from context: sectors "gynécologie/maternité", "pédiatrie". */
    @JvmStatic fun A(): ImageVector = Icons.Outlined.ChildFriendly

    /** Icons.Outlined.Delete, chosen from context: "Supprimer mon compte". */
    @JvmStatic fun B(): ImageVector = Icons.Outlined.Delete

    /** Icons.Outlined.Edit, chosen from context: "Modifier ma fiche". */
    @JvmStatic fun C(): ImageVector = Icons.Outlined.Edit
}
