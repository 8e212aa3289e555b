package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.ui.graphics.vector.ImageVector

/** The chat bubble of the WhatsApp counts (material-icons AutoMirrored.Outlined.Chat). */
fun getChatIcon(): ImageVector = Icons.AutoMirrored.Outlined.Chat
