package app.ui2

import app.profile.LocationViewModel
import app.profile.CreateProfileViewModel
import app.profile.LocationSearchViewModel
import app.profile.AuthViewModel
import app.engagement.ExposureTracker
import app.capture.CaptureOwner
import app.store.StoreOwner
import androidx.lifecycle.viewModelScope
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Single callback class whose action is chosen by kind. The receiver and value must have the types
 * cast in that branch, or the cast throws ClassCastException.
 */
internal class ReferenceDispatcher(private val kind: Int, private val receiver: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (receiver as CreateProfileViewModel).showError(value as String)
            1 -> ExposureTracker.recordExposure((receiver as LocationViewModel).exposure, "ad:${value as String}")
            2 -> (receiver as LocationViewModel).trackImpression(value as String)
            3 -> {
                val focused = value as Boolean
                val owner = receiver as CaptureOwner
                val keyPresses = owner.keyPressInteractions
                if (focused) {
                    owner.initInteractions()
                } else {
                    // Pending presses are cancelled only when an interaction source exists. The
                    // key-press map and the current press are cleared in every case, so the next
                    // focus starts empty.
                    if (owner.interactionSource != null) {
                        keyPresses.forEachValue { press ->
                            owner.coroutineScope.launch { owner.cancelPress(press) }
                        }
                        owner.pressInteraction?.let { press ->
                            owner.coroutineScope.launch { owner.cancelPress(press) }
                        }
                    }
                    keyPresses.clear()
                    owner.pressInteraction = null
                    owner.onFocusCleared()
                }
            }
            4 -> {
                value as Set<*>
                val owner = receiver as StoreOwner
                val observers = owner.lock.withLock { owner.observers.values.toList() }
                // fails as soon as any observer is registered
                val iterator = observers.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    throw NullPointerException()
                }
            }
            5 -> (receiver as LocationSearchViewModel).setLoading(value as Boolean)
            6 -> (receiver as LocationSearchViewModel).setCity(value as String)
            7 -> (receiver as LocationSearchViewModel).setDistrict(value as String)
            else -> {
                val vm = receiver as AuthViewModel
                val code = value as String
                // With no signed-in user this returns early, so no flag is set and no confirmation
                // starts.
                val user = vm.auth.user ?: return
                // Flags are set synchronously before the launch, so the confirming state is
                // visible while confirmPhoneChange runs.
                vm._ui.update { it.copy(confirmingPhone = true, reauthNeeded = false) }
                vm.viewModelScope.launch { vm.confirmPhoneChange(user, code) }
            }
        }
    }
}
