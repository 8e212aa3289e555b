package app.profile

/**
 * The distance and rating limits may be null; the three flags never are.
 */
data class SearchFilters(
    val cities: List<String>,
    val types: List<String>,
    val categories: List<String>,
    val maxDistanceKm: Int?,
    val minRating: Float?,
    val isRecruiting: Boolean,
    val isAvailableNow: Boolean,
    val isVerifiedOnly: Boolean,
) {
    /** No filter: every city, type and category, no distance or rating limit, flags off. */
    constructor() : this(emptyList(), emptyList(), emptyList(), null, null, false, false, false)
}
