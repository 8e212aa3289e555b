package app.theme

import androidx.compose.ui.graphics.Color

// The app's colour tokens: a blue brand, an amber accent, light grey backgrounds and dark navy text.
// app/ui/AppColors.java repeats some of these values as packed Longs for its Java and compiled-form
// callers; keep the two in step.

// Brand
val Primary = Color(0xFF185FA5)
val PrimaryDark = Color(0xFF0C447C)
/** Selected chips and icon circles on white; also the border around PrimarySurface boxes. */
val PrimaryLight = Color(0xFFD6E6F7)
/** Lightest brand tint, for information boxes and text on the brand gradient. */
val PrimarySurface = Color(0xFFEAF1FB)
val Secondary = Color(0xFF0E7064)
val Accent = Color(0xFFE8A020)
val AccentDark = Color(0xFFB45309)
val AccentLight = Color(0xFFFDF3E0)
/** Stars and the gold ring of sponsored profiles. */
val Gold = Color(0xFFFFB020)

// Backgrounds and lines
val Background = Color(0xFFF5F6F8)
val White = Color(0xFFFFFFFF)
val Border = Color(0xFFE4E9F0)
val FieldBackground = Color(0xFFF1F3F6)
val ScreenBackground = Background
val SheetBackground = White
val SkeletonColor = Color(0xFFE4E9F0)

// Text
val TextPrimary = Color(0xFF0A1628)
val TextSecondary = Color(0xFF5E6675)
val TextMuted = Color(0xFF8A93A3)
val TextHint = Color(0xFFA3AAB6)

// Status
val ErrorRed = Color(0xFFB42318)
val ErrorBackground = Color(0xFFFDECEA)
val Success = Color(0xFF0F6E56)
val SuccessBackground = Color(0xFFE1F5EE)
val Warning = Color(0xFF854F0B)
val WarningBackground = Color(0xFFFFF4DC)

// Gradients: the card header runs from the deep navy CardHeaderColor to this end colour; profile
// headers take their pair from the profile type (companies violet, public bodies green, private
// persons in the brand blue, as in TypeColors).
val HeaderGradientEnd = PrimaryDark
val CompanyGradientStart = Color(0xFF534AB7)
val CompanyGradientEnd = Color(0xFF3C3489)
val PublicGradientStart = Color(0xFF0F6E56)
val PublicGradientEnd = Color(0xFF0A4F3E)
val PrivateGradientStart = Primary
val PrivateGradientEnd = PrimaryDark

// Names used by the pharmacy screens.
val PrimaryBlue = Primary
val AccentColor = Accent
val BorderColor = Border
/** Background of highlighted cards, such as the pharmacy on duty. */
val HighlightColor = AccentLight
val OpenGreen = Success

// Names used by the search screens.
val colorBrand = Primary
val colorBrandDark = PrimaryDark
val colorInk = TextPrimary
val colorScreenBackground = Background
val colorSurfaceTint = PrimarySurface

/** A colour in the unboxed form (Color.value as a Long) that Java and compiled-form callers read. */
internal fun Color.packed(): Long = value.toLong()
