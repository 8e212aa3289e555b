package app.ui2

/** One marker of the health map: where it stands, its popup texts, and whether it is an on-duty pharmacy. */
data class MapMarker(
    val latitude: Double,
    val longitude: Double,
    val title: String,
    val snippet: String,
    val isGuard: Boolean,
)
