package app.engagement

/**
 * Per-profile signals from the city catalog: quality (negative when unknown, so callers fall back
 * to completeness) and activity (1.0 when neutral). Callers read them under several names.
 */
data class ProfileStats(val quality: Double = -1.0, val activity: Double = 1.0) {
    val score: Double get() = quality
    val factor: Double get() = activity
    val rating: Double get() = activity
    val confidence: Double get() = activity
}
