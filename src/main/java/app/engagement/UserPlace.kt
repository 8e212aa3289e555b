package app.engagement

/**
 * A user's city and district, and optionally coordinates.
 */
data class UserPlace(
    val lat: Double?,
    val lng: Double?,
    val city: String,
    val district: String,
)
