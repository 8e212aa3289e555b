package app.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// The location sheet's buttons (LocationSheetContent), run as the view model's background tasks
// (DashboardContinuation: 3 GPS, 4 later, any other refuse).

/** GPS accepted: looks the position up, then calls [onGranted] once it was found. */
fun LocationSearchViewModel.onGeopointAccept(onGranted: () -> Unit) {
    viewModelScope.launch {
        DashboardContinuation(this@onGeopointAccept, 3).invoke(this)
        // A failed lookup leaves its message in gpsError and the sheet open.
        if (mutableState.value.gpsError == null) onGranted()
    }
}

/** "Plus tard": remembers the choice LATER and closes the sheet. */
fun LocationSearchViewModel.onGeopointLater() {
    viewModelScope.launch { DashboardContinuation(this@onGeopointLater, 4).invoke(this) }
}

/** "Ne plus afficher": remembers the choice REFUSED and closes the sheet. */
fun LocationSearchViewModel.onGeopointRefuse() {
    viewModelScope.launch { DashboardContinuation(this@onGeopointRefuse, 5).invoke(this) }
}

/** Saves the typed city and district (nothing without a city), then calls [onDone]. */
fun LocationSearchViewModel.onManualConfirm(onDone: () -> Unit) {
    if (mutableState.value.city.orEmpty().isBlank()) return
    confirmManualLocation("")
    onDone()
}
