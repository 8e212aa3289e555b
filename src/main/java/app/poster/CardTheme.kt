package app.poster

/**
 * Colour themes of the business card. Colours are ARGB ints, used both by the Canvas renderer
 * ([PosterRenderer]) and by the Compose preview. [flagStripe] adds the green-yellow-red band at
 * the bottom of the card; [isFlag] shows the theme swatch as the tricolour.
 */
enum class CardTheme(
    val background: Int,
    val nameColor: Int,
    val accentColor: Int,
    val brandColor: Int,
    val ringColor: Int,
    val initialsBackground: Int,
    val initialsText: Int,
    val qrColor: Int,
    val flagStripe: Boolean,
    val isDark: Boolean,
) {
    /** Bleu nuit, texte clair (thème par défaut). */
    NUIT(0xFF061630.toInt(), 0xFFFFFFFF.toInt(), 0xFFF5B700.toInt(), 0xFFC9D3E6.toInt(),
        0xFFF5B700.toInt(), 0xFF1D3461.toInt(), 0xFFFFFFFF.toInt(), 0xFF061630.toInt(), false, true),
    /** Fond blanc, texte bleu nuit. */
    BLANC(0xFFFFFFFF.toInt(), 0xFF061630.toInt(), 0xFF0E7A3E.toInt(), 0xFF3D4A5C.toInt(),
        0xFF0E7A3E.toInt(), 0xFFE6ECF5.toInt(), 0xFF061630.toInt(), 0xFF061630.toInt(), false, false),
    /** Fond ivoire, accents or. */
    IVOIRE(0xFFF7F1E3.toInt(), 0xFF2B2118.toInt(), 0xFFB07D12.toInt(), 0xFF5A4A3A.toInt(),
        0xFFB07D12.toInt(), 0xFFE9DFC8.toInt(), 0xFF2B2118.toInt(), 0xFF2B2118.toInt(), false, false),
    /** Fond blanc avec la bande aux couleurs du drapeau. */
    CONGO(0xFFFFFFFF.toInt(), 0xFF061630.toInt(), 0xFF009543.toInt(), 0xFF3D4A5C.toInt(),
        0xFF009543.toInt(), 0xFFE6F4EC.toInt(), 0xFF009543.toInt(), 0xFF061630.toInt(), true, false);

    val isFlag: Boolean get() = flagStripe

    /** Dark themes lend their colours to the vertical status image; light ones use the fixed navy. */
    val usesThemeColors: Boolean get() = isDark

    /** Text colour on [background]. */
    val onBackground: Int get() = nameColor
}
