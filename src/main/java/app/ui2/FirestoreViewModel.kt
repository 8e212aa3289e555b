package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FirestoreViewModel(
private val db: FirebaseFirestore
) : ViewModel() {

/**
 * Only the read-only StateFlow is exposed, so changes go through _state inside this class.
 */
private val _state = MutableStateFlow(ProfileUiState2())
val state: StateFlow<ProfileUiState2> = _state.asStateFlow()

init { viewModelScope.launch { } }

}
