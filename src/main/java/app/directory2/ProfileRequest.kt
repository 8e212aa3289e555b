package app.directory2

import java.util.Date

/** Demande adressée à une fiche, avec son statut. */
data class ProfileRequest(
    val requestId: String,
    @JvmField val profileId: String,
    val profileName: String,
    val kind: String,
    val message: String,
    val contact: String,
    val status: String,
    val createdAt: Date?
)
