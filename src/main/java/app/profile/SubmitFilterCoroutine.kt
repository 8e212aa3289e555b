package app.profile

import app.directory2.GalleryAppeal

private suspend fun submitFilter(viewModel: DashboardViewModel2, filter: GalleryAppeal, enabled: Boolean, category: String, sort: String) {
    val v: DashboardViewModel2 = viewModel
    // Without a signed-in user an empty uid is passed; the appeals reload after the decision returns.
    viewModel.gallery.decideAppeal(filter, v.uiState.value.me?.uid ?: "", enabled, category, sort)
    v.loadReports()
}
