package app.util2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** The phone of the call counts (material-icons Outlined.Phone), beside AppUtils' own icons. */
fun getPhoneIcon(): ImageVector = Icons.Outlined.Phone

/** The magnifier of the searched terms (material-icons Outlined.Search). */
fun getSearchIcon(): ImageVector = Icons.Outlined.Search
