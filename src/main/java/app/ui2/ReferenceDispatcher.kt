/*
 * Acts as a one-argument callback whose action is picked by an integer kind fixed at construction,
 * casting the stored receiver and the incoming value to the types that action needs. If the
 * receiver or value does not match the chosen kind, the cast throws ClassCastException.
 */
package app.ui2

import app.profile.LocationViewModel
import app.profile.CreateProfileViewModel
import app.profile.LocationSearchViewModel
import app.profile.AuthViewModel
import app.engagement.ExposureTracker
import androidx.lifecycle.viewModelScope
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ReferenceDispatcher(private val kind: Int, private val receiver: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (receiver as CreateProfileViewModel).showError(value as String)
            1 -> (receiver as LocationViewModel).exposure.recordExposure("ad:${value as String}")
            2 -> (receiver as LocationViewModel).trackImpression(value as String)
            5 -> (receiver as LocationSearchViewModel).setGeopointSharing(value as Boolean)
            6 -> (receiver as LocationSearchViewModel).onCityInputChange(value as String)
            7 -> (receiver as LocationSearchViewModel).onDistrictInputChange(value as String)
            else -> {
                val vm = receiver as AuthViewModel
                val code = value as String
                // With no signed-in user, this returns before touching UI state or launching
                // anything.
                val user = vm.auth.currentUser ?: return
                // The flags are set before the coroutine starts, so the UI shows the pending
                // confirmation at once while confirmPhoneChange runs asynchronously.
                vm._uiState.update { it.copy(confirmingPhone = true, reauthNeeded = false) }
                vm.viewModelScope.launch { vm.confirmPhoneChange(user, code) }
            }
        }
    }
}
