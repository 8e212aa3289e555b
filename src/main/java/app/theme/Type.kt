package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/** The app's one font family: the platform sans-serif. */
val AppFont: FontFamily = FontFamily.SansSerif

/**
 * Text styles of the app. Java and compiled-form callers read the fields directly, so they are
 * @JvmField. textStyle and headline are the same Typography under the names those callers use.
 */
object AppTypography {
    @JvmField val fontFamily: FontFamily = AppFont

    /** Family of body text. */
    @JvmField val body: FontFamily = AppFont

    @JvmField val typography: Typography = Typography().let { base ->
        Typography(
            displayLarge = base.displayLarge.copy(fontFamily = AppFont),
            displayMedium = base.displayMedium.copy(fontFamily = AppFont),
            displaySmall = base.displaySmall.copy(fontFamily = AppFont),
            headlineLarge = base.headlineLarge.copy(fontFamily = AppFont),
            headlineMedium = base.headlineMedium.copy(fontFamily = AppFont),
            headlineSmall = base.headlineSmall.copy(fontFamily = AppFont),
            titleLarge = base.titleLarge.copy(fontFamily = AppFont),
            titleMedium = base.titleMedium.copy(fontFamily = AppFont),
            titleSmall = base.titleSmall.copy(fontFamily = AppFont),
            bodyLarge = base.bodyLarge.copy(fontFamily = AppFont),
            bodyMedium = base.bodyMedium.copy(fontFamily = AppFont),
            bodySmall = base.bodySmall.copy(fontFamily = AppFont),
            labelLarge = base.labelLarge.copy(fontFamily = AppFont),
            labelMedium = base.labelMedium.copy(fontFamily = AppFont),
            labelSmall = base.labelSmall.copy(fontFamily = AppFont),
        )
    }

    @JvmField val textStyle: Typography = typography

    @JvmField val headline: Typography = typography

    @JvmField val DefaultTextStyle: TextStyle = TextStyle(fontFamily = AppFont)
}
