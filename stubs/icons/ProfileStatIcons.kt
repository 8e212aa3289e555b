// Stand-in names icons.eyeIcon/phoneIcon/mailIcon/trailingButtonIcon, as app/ui/ProfileSectionsKt.kt calls them: icon getters
// of material-icons-extended 1.7.6 (views: Outlined.Visibility, calls: Outlined.Phone, e-mails: Outlined.Email,
// the filter button of the results bar: Outlined.Tune).
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

fun eyeIcon(): ImageVector = Icons.Outlined.Visibility

fun phoneIcon(): ImageVector = Icons.Outlined.Phone

fun mailIcon(): ImageVector = Icons.Outlined.Email

fun trailingButtonIcon(): ImageVector = Icons.Outlined.Tune
