package app.profile

import app.directory2.AdminReport
import kotlin.coroutines.Continuation

/**
 * The suspend actions of the admin console built with a report, selected by [kind]. Kind 1 (the
 * "Marquer traité" and "Ignorer" buttons of a report card) stores [status] on the report and
 * reloads the reports (resolveReportAndReload).
 */
class ActionCoroutine(
    @JvmField val viewModel: DashboardViewModel2,
    @JvmField val report: AdminReport,
    @JvmField val status: String,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        viewModel.resolveReportAndReload(report, status)
        return Unit
    }
}
