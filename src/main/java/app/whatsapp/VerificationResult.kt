package app.whatsapp

/** Answer of GET /otp/wa/status, as read by WhatsAppVerifier. */
sealed interface VerificationResult

/** The code has not reached the server yet. */
internal data object PendingStatus : VerificationResult

/** The request waits for a check by the team. */
internal data object ReviewStatus : VerificationResult

/** An unknown or expired request. */
internal data object UnknownStatus : VerificationResult

/** What a WhatsApp verification is for; [key] is the `purpose` sent and stored in `wa_pending`. */
enum class PendingPurpose(val key: String) {
    LOGIN("login"),
    CHANGE_PHONE("change_phone"),
    CLAIM("claim"),
}
