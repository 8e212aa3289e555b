package location

/**
 * A point that a distance is measured from: exact coordinates, or a district or city centre
 * standing in for them. [approximate] marks a guessed point (shown with "~"); [cityLevel] marks a
 * city-centre fallback, which AppHelpers.computeDistanceResult treats as too coarse below 30 km.
 */
data class ResolvedPoint(
    val latitude: Double,
    val longitude: Double,
    val approximate: Boolean,
    val cityLevel: Boolean,
)
