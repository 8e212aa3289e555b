package app.profile

import app.directory2.PhotoModeration

/**
 * Restores or upholds a single moderation, then reloads the moderation list.
 */
private class ImportStep(
    private val kind: Int, // 0 = restore, 1 = uphold
    private val viewModel: DashboardViewModel2,
    private val request: PhotoModeration,
    private val name: String,
) {
    suspend fun run() {
        val repo = viewModel.moderation
        val me = viewModel.uiState.value.me?.uid ?: ""
        // Any kind other than 0 upholds the report.
        if (kind == 0) repo.restoreContent(request, me, name)
        else repo.upholdReport(request, me, name)
        // The moderation list reloads only after the restore or uphold call returns.
        viewModel.loadModerations()
    }
}
