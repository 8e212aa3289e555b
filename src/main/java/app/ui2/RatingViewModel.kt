package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.ModerationPanel

internal class RatingViewModel constructor(
    val repository: ModerationPanel
) : ViewModel() {

    /**
     * The state starts with every flag false, the list empty and the nullable fields null.
     */
    val _state: lf.y0_2 = lf.p0_2.b(AdminDeskUiState(false, null, false, emptyList(), false, null, null))
    val state: lf.k0_2 = lf.p0_2.e(_state)

    /**
     * Nothing here checks for or cancels an earlier refresh before starting another RefreshJob.
     */
    fun refresh(fromPull: Boolean) {
        hf.f0_2.y(viewModelScope, null, AsyncActionCoroutine(this, fromPull, null, 0), 3)
    }
}
