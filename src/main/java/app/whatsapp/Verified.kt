package app.whatsapp

/** A successful verification. */
data class Verified(
    val token: String?, val phone: String, val existing: Boolean, val firstName: String,
    val replies: Boolean, val claim: String?,
) : VerificationResult
