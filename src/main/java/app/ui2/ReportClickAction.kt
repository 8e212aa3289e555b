/*
 * A callable that hands viewModel.runAndNotify a message and a job for report: mode 0 a
 * SuspendCall with 7, mode 1 an ActionCoroutine with "done", any other mode one with "ignored".
 */
package app.ui2

import app.directory2.AdminReport
import app.profile.ActionCoroutine
import app.profile.DashboardViewModel2 as AdminReportsViewModel
import app.dravivio.SuspendCall

class ReportClickAction(
    val viewModel: AdminReportsViewModel,
    val report: AdminReport,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> viewModel.runAndNotify("Fiche masquée et signalement traité.", SuspendCall(viewModel, report, 7))
            1 -> viewModel.runAndNotify("Signalement mis à jour.", ActionCoroutine(viewModel, report, "done", null, 1))
            else -> viewModel.runAndNotify("Signalement mis à jour.", ActionCoroutine(viewModel, report, "ignored", null, 1))
        }
    }
}
