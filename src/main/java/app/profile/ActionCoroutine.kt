package app.profile

import androidx.compose.foundation.MutatePriority
import app.directory2.AdminBoostRequest
import app.directory2.AdminReport
import kotlinx.coroutines.withTimeout
import app.pipeline.x8_2

/**
 * Reload runs only if the rejection returns normally.
 */
suspend fun DashboardViewModel2.rejectAdAndReload(
    request: AdminBoostRequest,
    reason: String,
) {
    repo.rejectAd(request, reason)
    loadDashboard()
}

/**
 * After a report is resolved, premium data is reloaded, not the dashboard.
 */
suspend fun DashboardViewModel2.resolveReportAndReload(
    report: AdminReport,
    status: String,
) {
    repo.resolveReport(report.id, status)
    loadPremium()
}

suspend fun u5.n_2.performRequest(
    request: s5.x_2,
    block: suspend (Any?) -> Any?,
): Any? = e(request, block)

// Shows for at most 1.5 s; dismisses afterwards unless user input is locked out.
suspend fun x8_2.showTemporarily(
    show: suspend () -> Unit,
    priority: MutatePriority,
) {
    // If show takes longer than 1.5 s, the timeout exception reaches the caller after the finally
    // block.
    try {
        withTimeout(1_500L) { show() }
    } finally {
        if (priority != MutatePriority.PreventUserInput) {
            dismiss()
        }
    }
}

suspend fun x0.o_2.setAndObserve(
    value: Any?,
    block: suspend (Any?, Any?) -> Any?,
) {
    h(value)
    x0.i_2.e(x0.j_2(this, 4), s.o2_2(block, this, null, 9))
}
