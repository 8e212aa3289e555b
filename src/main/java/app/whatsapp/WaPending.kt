package app.whatsapp

/** A verification in progress, with where to poll for its result. */
data class WaPending(
    val id: String, val poll: String, val purpose: PendingPurpose,
    val profileId: String?, val waLink: String, val startedAt: Long,
)
