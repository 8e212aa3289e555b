package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Colours of the screens written in Compose source form, as Color. The Java and compiled-form
 * screens read the same palette as packed Longs from app.ui.AppColors; names found there
 * (PrimaryColor, SecondaryColor, ...) take their value from it, so both agree.
 */
object AppColors {
    private fun fromJava(packed: Long) = Color(packed.toULong())

    // Names shared with app.ui.AppColors.
    val BackgroundColor = fromJava(app.ui.AppColors.BackgroundColor)
    val DividerColor = fromJava(app.ui.AppColors.DividerColor)
    val ErrorColor = fromJava(app.ui.AppColors.ErrorColor)
    val HintColor = fromJava(app.ui.AppColors.HintColor)
    val OnPrimaryColor = fromJava(app.ui.AppColors.OnPrimaryColor)
    val OutlineColor = fromJava(app.ui.AppColors.OutlineColor)
    val PrimaryColor = fromJava(app.ui.AppColors.PrimaryColor)
    val SecondaryColor = fromJava(app.ui.AppColors.SecondaryColor)

    // Accent, Background, Primary and the Text colours have a lower-case twin below with the same
    // JVM getter name, so they get their own.
    val Accent @JvmName("getAccentToken") get() = app.theme.Accent
    val AccentColor = app.theme.Accent
    val AccentLightColor = AccentLight
    val Background @JvmName("getBackgroundToken") get() = app.theme.Background
    val Border = app.theme.Border
    val BorderColor = app.theme.Border
    val BrandColor = app.theme.Primary
    val ButtonPrimary = app.theme.Primary
    val Highlight = app.theme.Accent
    val HighlightColor = app.theme.Accent
    val ImagePlaceholder = SkeletonColor
    val LabelColor = app.theme.TextSecondary
    val MutedColor = app.theme.TextMuted
    val Primary @JvmName("getPrimaryToken") get() = app.theme.Primary
    val ScreenBackgroundColor = app.theme.Background
    val SurfaceTint = PrimarySurface
    val TextColor = app.theme.TextPrimary
    val TextMuted @JvmName("getTextMutedToken") get() = app.theme.TextMuted
    val TextPrimary @JvmName("getTextPrimaryToken") get() = app.theme.TextPrimary
    val TextSecondary @JvmName("getTextSecondaryToken") get() = app.theme.TextSecondary
    val TitleColor = app.theme.TextPrimary

    // Moderation states: a contested photo is shown in amber, a restored one in green.
    val ContestedAccent = Warning
    val ContestedBackground = WarningBackground
    val RestoredAccent = Success
    val RestoredBackground = SuccessBackground

    val accent = app.theme.Accent
    val accentDark = AccentDark
    val background = app.theme.Background
    val cardBackground = White
    val cardBorder = app.theme.Border
    val colorAccent = app.theme.Accent
    val colorTextPrimary = app.theme.TextPrimary
    val gold = Gold
    /** The advertising banner runs from a light amber to a light blue. */
    val gradientStart = AccentLight
    val gradientEnd = PrimarySurface
    val gray500 = Color(0xFF6B7280)
    val gray600 = Color(0xFF4B5563)
    val muted = app.theme.TextMuted
    /** Text and icons on the amber accent: dark, for contrast. */
    val onAccent = app.theme.TextPrimary
    val onSurface = app.theme.TextPrimary
    val onSurfaceVariant = app.theme.TextSecondary
    val outline = app.theme.Border
    val primary = app.theme.Primary
    val primaryContainer = PrimarySurface
    val screenBackground = app.theme.Background
    val secondary = app.theme.Secondary
    val sponsoredLabel = AccentDark
    val surface = White
    val surfaceVariant = FieldBackground
    val textLight = TextHint
    val textMuted = app.theme.TextMuted
    val textPrimary = app.theme.TextPrimary
    val textSecondary = app.theme.TextSecondary

    val CardShape: Shape = RoundedCornerShape(16.dp)

    /** Fills a screen with the app background. */
    @JvmField val backgroundModifier: Modifier = Modifier.background(app.theme.Background)
}
