package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

/** The cross at the end of an active search-filter chip (material-icons Filled.Close). */
fun filterChipIcon(): ImageVector = Icons.Filled.Close

/** The clock beside "Bientôt" on a sector that has no entries yet (material-icons Outlined.Schedule). */
fun comingSoonIcon(): ImageVector = Icons.Outlined.Schedule
