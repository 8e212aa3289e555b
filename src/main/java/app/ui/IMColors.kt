package app.ui

import androidx.compose.ui.graphics.Color
import app.theme.Background
import app.theme.Border
import app.theme.Primary
import app.theme.TextMuted
import app.theme.TextPrimary
import app.theme.TextSecondary

/**
 * Colour names of the job-alert screens (ui2/AlertsScreenKt), taken from the app's theme tokens:
 * ink for titles, muted for captions, secondary for status lines, the screen background, the
 * accent of switches, spinners and selected chips, and the chip outline.
 */
object IMColors {
    val INK: Color = TextPrimary
    val MUTED: Color = TextMuted
    val SECONDARY: Color = TextSecondary
    val BG: Color = Background
    val ACCENT: Color = Primary
    val LINE: Color = Border
}
