// Short library name ac.b0_2: R8 merge of icon getters from material-icons-core/extended 1.7.6
// (ArrowBack for "Retour"; Carpenter, CleaningServices, DeliveryDining for the sector icons), identified from their uses.
package ac

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Carpenter
import androidx.compose.material.icons.outlined.CleaningServices
import androidx.compose.material.icons.outlined.DeliveryDining
import androidx.compose.ui.graphics.vector.ImageVector

object b0_2 {
    @JvmStatic
    fun y(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    fun C(): ImageVector = Icons.Outlined.Carpenter

    @JvmStatic
    fun D(): ImageVector = Icons.Outlined.CleaningServices

    @JvmStatic
    fun E(): ImageVector = Icons.Outlined.DeliveryDining
}
