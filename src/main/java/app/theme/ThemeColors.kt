package app.theme

/**
 * Colours and sizes read by compiled-form and Java screens: colours as packed Longs
 * (Color.value), sizes in dp as Float.
 */
object ThemeColors {
    @JvmField val primary: Long = Primary.packed()
    @JvmField val onPrimary: Long = White.packed()
    @JvmField val outline: Long = Border.packed()
    @JvmField val textPrimary: Long = TextPrimary.packed()
    @JvmField val textSecondary: Long = TextSecondary.packed()
    @JvmField val mutedColor: Long = TextMuted.packed()

    /** Height of the action bar strip. */
    @JvmField val height: Float = 3f

    /** Top padding above the action bar strip. */
    @JvmField val padding: Float = 8f

    @JvmField val iconSize: Float = 24f
}
