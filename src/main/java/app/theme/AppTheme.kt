package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Values of the theme that compiled-form screens read directly. */
object AppTheme {
    @JvmField val cardShape: Shape = RoundedCornerShape(16.dp)

    /** Muted icon tint, as a packed Long (Color.value). */
    @JvmField val mutedColor: Long = TextMuted.packed()
}

private val LightColors = lightColorScheme(
    primary = Primary,
    onPrimary = White,
    primaryContainer = PrimarySurface,
    onPrimaryContainer = PrimaryDark,
    secondary = Secondary,
    onSecondary = White,
    tertiary = Accent,
    onTertiary = TextPrimary,
    tertiaryContainer = AccentLight,
    onTertiaryContainer = Warning,
    background = Background,
    onBackground = TextPrimary,
    surface = White,
    onSurface = TextPrimary,
    surfaceVariant = FieldBackground,
    onSurfaceVariant = TextSecondary,
    outline = Border,
    outlineVariant = Border,
    error = ErrorRed,
    onError = White,
    errorContainer = ErrorBackground,
    onErrorContainer = ErrorRed,
)

/** The app's Material theme: light colours from the palette and the sans-serif typography. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = LightColors, typography = AppTypography.typography, content = content)
}
