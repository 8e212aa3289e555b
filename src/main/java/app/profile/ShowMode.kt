package app.profile

/**
 * Which profiles the home screen lists under "fiches": all of them, or only the sponsored ones of
 * the city or of the whole country. The home feed hides the fiches header and list in both
 * sponsored modes.
 */
enum class ShowMode {
    ALL,
    SPONSORED_LOCAL,
    SPONSORED_ALL,
    // Fallbacks when no profile is sponsored: recent ones of the city, of the country, or none.
    RECENT_LOCAL,
    RECENT_ALL,
    EMPTY,
}
