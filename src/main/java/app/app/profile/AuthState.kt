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
) {
    /** The step, under the name the login screen reads. */
    val phase: AuthPhase get() = step

    /** The verified number already had an account (a welcome back rather than a new account). */
    val joined: Boolean get() = existing

    companion object {
        /**
         * Compiled form of copy with a default mask (bit i set = field i keeps its value), as the
         * compiled start path (ui2/AsyncActionCoroutine) calls it. It passes one more trailing field
         * than this state has ([extra], always default there), which is not kept.
         */
        @JvmStatic
        fun copy(
            p: AuthState, step: AuthPhase?, isLoading: Boolean, error: String?, linkFailed: Boolean,
            waLink: String?, attempt: Int, expiresAt: Long, name: String?, phone: String?,
            existing: Boolean, replies: Boolean, pendingId: String?, extra: Any?, mask: Int,
        ): AuthState = AuthState(
            if (mask and 1 != 0) p.step else step!!,
            if (mask and 2 != 0) p.isLoading else isLoading,
            if (mask and 4 != 0) p.error else error,
            if (mask and 8 != 0) p.linkFailed else linkFailed,
            if (mask and 16 != 0) p.waLink else waLink!!,
            if (mask and 32 != 0) p.attempt else attempt,
            if (mask and 64 != 0) p.expiresAt else expiresAt,
            if (mask and 128 != 0) p.name else name,
            if (mask and 256 != 0) p.phone else phone,
            if (mask and 512 != 0) p.existing else existing,
            if (mask and 1024 != 0) p.replies else replies,
            if (mask and 2048 != 0) p.pendingId else pendingId,
        )
    }
}
