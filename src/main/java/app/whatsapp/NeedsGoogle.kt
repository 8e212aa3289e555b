package app.whatsapp

/** The verification for [phone] needs a Google account to finish. */
internal data class NeedsGoogle(val phone: String) : VerificationResult
