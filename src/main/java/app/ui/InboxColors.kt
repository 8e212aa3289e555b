package app.ui

import androidx.compose.ui.graphics.Color
import app.theme.FieldBackground
import app.theme.Primary
import app.theme.Success
import app.theme.TextMuted

// Colour names of the inbox (notifications) screen, taken from the app's theme tokens.
val InfoColor = Primary
val SuccessColor = Success
val SurfaceMuted = FieldBackground
val TextTertiary = TextMuted
val WhatsAppColor: Color = whatsappColor
