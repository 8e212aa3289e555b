package app.profile

import app.directory2.BoostRequest
import app.util.AppHelpers

data class PaymentsUiState(
    val loading: Boolean,
    val error: String?,
    val all: List<BoostRequest>,
    val month: String,
    val busy: String?,
    val checking: String?,
    val message: String?
) {
    /** Requests dated in [month], by [BoostRequest.reviewedAt] or else [BoostRequest.createdAt]. */
    fun forMonth(): ArrayList<BoostRequest> = all.filterTo(ArrayList()) { request ->
        val time = request.reviewedAt ?: request.createdAt
        // With neither reviewedAt nor createdAt the key is null, so the request never matches a month.
        val key = if (time != null) AppHelpers.formatYearMonth(time.toDate().time) else null
        // Matches only when month uses the same format AppHelpers.formatYearMonth produces.
        key == month
    }

    /** Requests of [month] the moderator approved. */
    fun approvedForMonth(): ArrayList<BoostRequest> =
        forMonth().filterTo(ArrayList()) { it.status == "approved" }
}
