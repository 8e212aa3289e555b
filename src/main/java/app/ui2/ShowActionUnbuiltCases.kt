// Cases of ShowAction (kinds 7, 17 and 22) that nothing in the app constructs. They read
// OfferEdit.value, AccountSettingsState.onConfirm and DiscoverViewModel.select, which no file
// declares, so their types are unknown. Kept here, left out of the build.
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.profile.DiscoverViewModel
import kotlinx.coroutines.launch

// ShowAction.invoke(), when (kind) branches:
            7 -> (first as (Any?) -> Any?)((second as OfferEdit).value)
            17 -> {
                val s = first as AccountSettingsState
                val openState = second as MutableState<Boolean>
                // The dialog is closed before onConfirm runs, so it stays closed even if onConfirm
                // throws.
                openState.value = false
                s.onConfirm.invoke()
            }
            22 -> {
                val vm = first as DiscoverViewModel
                val pin = second as String
                // Runs in viewModelScope, so the selection is cancelled together with the view
                // model.
                vm.viewModelScope.launch { vm.select(pin) }
            }
