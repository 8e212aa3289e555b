package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of lists, cards and placeholders. The compiled-form screens read most of them as packed
 * Longs (Color.value); the shimmer, navigation and avatar colours are read from Compose source
 * as Color.
 */
object Palette {
    @JvmField val accent: Long = Accent.packed()
    @JvmField val buttonText: Long = White.packed()
    @JvmField val chipText: Long = TextSecondary.packed()
    @JvmField val divider: Long = Border.packed()
    @JvmField val highlight: Long = Accent.packed()
    @JvmField val indicator: Long = Primary.packed()
    @JvmField val outline: Long = Border.packed()
    @JvmField val secondaryText: Long = TextSecondary.packed()
    @JvmField val starActive: Long = Gold.packed()
    @JvmField val surface: Long = FieldBackground.packed()
    @JvmField val textPrimary: Long = TextPrimary.packed()
    @JvmField val textSecondary: Long = TextSecondary.packed()
    @JvmField val textTitle: Long = TextPrimary.packed()

    // Report states: handled in green, ignored in grey.
    @JvmField val doneContent: Long = Success.packed()
    @JvmField val doneBackground: Long = SuccessBackground.packed()
    @JvmField val ignoredContent: Long = TextSecondary.packed()
    @JvmField val ignoredBackground: Long = FieldBackground.packed()

    val ShimmerBase = Color(0xFFE4E9F0)
    val ShimmerHighlight = Color(0xFFF5F6F8)
    val navigationBackground = White

    /** Background and text colour pairs for initials avatars. */
    private val avatars = listOf(
        Color(0xFFEAF1FB) to Color(0xFF185FA5),
        Color(0xFFFFF4DC) to Color(0xFF854F0B),
        Color(0xFFE1F5EE) to Color(0xFF0F6E56),
        Color(0xFFEEEDFE) to Color(0xFF534AB7),
        Color(0xFFFDECEA) to Color(0xFFB42318),
        Color(0xFFE6F4F1) to Color(0xFF0E7064),
    )

    /** The avatar colours of a name: always the same pair for the same name. */
    fun avatarColors(name: String): Pair<Color, Color> = avatars[Math.floorMod(name.hashCode(), avatars.size)]
}
