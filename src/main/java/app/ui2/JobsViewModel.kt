package app.ui2

import androidx.lifecycle.ViewModel
import app.directory2.PostRepository

class JobsViewModel(
    val jobs: PostRepository,
) : ViewModel() {
    /**
     * The initial state is ListingsUiState(je.t_2.a, true), and state below is built from this
     * same uiState.
     */
    val uiState = lf.p0_2.b(ListingsUiState(je.t_2.a, true))
    val state = lf.p0_2.e(uiState)
}
