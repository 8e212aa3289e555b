// Stand-in names appicons.chatIcon/leadingButtonIcon, as app/ui/ProfileSectionsKt.kt calls them: icon getters of
// material-icons-extended 1.7.6 (WhatsApp counter: AutoMirrored.Outlined.Chat, back button of the results bar:
// AutoMirrored.Outlined.ArrowBack).
package appicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.ui.graphics.vector.ImageVector

fun chatIcon(): ImageVector = Icons.AutoMirrored.Outlined.Chat

fun leadingButtonIcon(): ImageVector = Icons.AutoMirrored.Outlined.ArrowBack
