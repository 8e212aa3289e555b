package app.profile

/** Steps of the WhatsApp verification screen. */
enum class AuthPhase {
    /** Nothing started, or back to the start after a failure. */
    INTRO,
    /** Link opened; checking for the code. */
    CHECKING,
    /** Still waiting after 30 s: the user is reminded to send the message. */
    NUDGE,
    /** Still waiting after 90 s. */
    SLOW,
    /** Last seconds: the link is offered as a QR code. */
    QR,
    /** The number needs the Google account linked to it. */
    NEEDS_GOOGLE,
    /** The team checks the request. */
    REVIEW,
    /** The server refused the request. */
    REFUSED,
    /** The request ran out of time. */
    EXPIRED,
    /** Signed in. */
    SUCCESS,
}

/**
 * State of the WhatsApp verification: step, start in progress, error, a link that failed to open,
 * the wa.me link, poll attempt, deadline, and on success the account's first name, phone, whether
 * it existed, whether it takes replies, and the claimed profile.
 */
data class AuthState(
    val step: AuthPhase = AuthPhase.INTRO,
    val isLoading: Boolean = false,
    val error: String? = null,
    val linkFailed: Boolean = false,
    val waLink: String = "",
    val attempt: Int = 0,
    val expiresAt: Long = 0L,
    val name: String? = null,
    val phone: String? = null,
    val existing: Boolean = false,
    val replies: Boolean = false,
    val pendingId: String? = null,
)
