/*
 * Exposes the checker's updateFlow unchanged as state for the UI.
 */
package app.profile

import androidx.lifecycle.ViewModel
import app.update.UpdateChecker

class UpdaterViewModel(
    val updater: UpdateChecker,
) : ViewModel() {
    val state = updater.updateFlow
}
