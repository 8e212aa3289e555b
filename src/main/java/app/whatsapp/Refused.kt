package app.whatsapp

/** A refused verification, with the message to show. */
internal data class Refused(val message: String) : VerificationResult
