package app.directory2

import java.util.Date

/** A report on a profile, with its reason, status and creation date. */
data class AdminReport(
    val id: String,
    val profileId: String,
    val reason: String,
    val status: String,
    val createdAt: Date?,
)
