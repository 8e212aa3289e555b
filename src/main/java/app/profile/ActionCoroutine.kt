/*
 * Helpers that run one repository write and then reload the matching dashboard list, plus a timed
 * show on x8_2 whose dismissal depends on the mutation priority.
 */
package app.profile

import androidx.compose.foundation.MutatePriority
import app.directory2.AdminBoostRequest
import app.directory2.AdminReport
import kotlinx.coroutines.withTimeout
import app.pipeline.x8_2

suspend fun DashboardViewModel2.rejectAdAndReload(
    request: AdminBoostRequest,
    reason: String,
) {
    // The reload runs only after the write returns; if refuseAd throws, loadDashboard is skipped.
    repo.refuseAd(request, reason)
    loadDashboard()
}

suspend fun DashboardViewModel2.resolveReportAndReload(
    report: AdminReport,
    status: String,
) {
    repo.updateReportStatus(report.id, status)
    loadReports()
}

// Shows for at most 1.5 s; dismisses afterwards unless user input is locked out.
suspend fun x8_2.showTemporarily(
    show: suspend () -> Unit,
    priority: MutatePriority,
) {
    try {
        // On timeout withTimeout throws, but the finally block still decides on dismissal.
        withTimeout(1_500L) { show() }
    } finally {
        if (priority != MutatePriority.PreventUserInput) {
            dismiss()
        }
    }
}
