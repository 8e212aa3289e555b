package app.admin

import app.directory2.AdminBoostRequest

/** Sort rank of a boost request's status: pending first, then approved, rejected, anything else. */
fun statusRank(request: AdminBoostRequest): Int = when (request.status) {
    "pending" -> 0
    "approved" -> 1
    "rejected" -> 2
    else -> 3
}
