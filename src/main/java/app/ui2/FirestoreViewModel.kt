/*
 * Holds the ad-rules UI state in a StateFlow and, on creation, starts an AdRulesSync run in
 * viewModelScope, so the run is cancelled when the view model is cleared.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FirestoreViewModel(
val firestore: FirebaseFirestore
) : ViewModel() {

/**
 * Public and mutable; state exposes the same flow read-only.
 */
val stateFlow = MutableStateFlow(AdRulesUi())
val state: StateFlow<AdRulesUi> = stateFlow.asStateFlow()

init { viewModelScope.launch { AdRulesSync(this@FirestoreViewModel, 0).run() } }

}
