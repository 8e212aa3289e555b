// Short library name a.a_2: R8 merge of icon getters from material-icons-extended 1.7.6 (AddAPhoto, CarRepair, Church),
// identified from their uses (photo button, garage/mechanic and religion sector icons).
package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddAPhoto
import androidx.compose.material.icons.outlined.CarRepair
import androidx.compose.material.icons.outlined.Church
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun t(): ImageVector = Icons.Outlined.AddAPhoto

    @JvmStatic
    fun v(): ImageVector = Icons.Outlined.CarRepair

    @JvmStatic
    fun w(): ImageVector = Icons.Outlined.Church
}
