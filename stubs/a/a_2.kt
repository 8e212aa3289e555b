// Short library name a.a_2: R8 merge of icon getters from material-icons-extended 1.7.6 (AddPhotoAlternate, CarRepair, Church),
// identified from their uses (photo button, garage/mechanic and religion sector icons); their inlined bodies are in app/util/AppHelpers.kt.
package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddPhotoAlternate
import androidx.compose.material.icons.outlined.CarRepair
import androidx.compose.material.icons.outlined.Church
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun t(): ImageVector = Icons.Outlined.AddPhotoAlternate

    @JvmStatic
    fun v(): ImageVector = Icons.Outlined.CarRepair

    @JvmStatic
    fun w(): ImageVector = Icons.Outlined.Church
}
