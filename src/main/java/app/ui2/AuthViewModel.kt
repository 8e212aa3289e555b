/*
 * Exposes a read-only authentication UI state built once, when the view model is created, from the
 * shared FirebaseAuth instance; nothing in this class updates it afterwards.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AuthViewModel(private val db: FirebaseFirestore) : ViewModel() {
    private val auth = FirebaseAuth.getInstance()

    /**
     * The first flag is true only when a current user exists and its n() returns false; a null
     * user gives false.
     */
    private val _uiState = MutableStateFlow(
        // Starts authenticated when a user is already signed in
        AboutUiState(
            auth.currentUser.let { it != null && !it.n() },
            false,
            false,
            null,
        )
    )
    val uiState: StateFlow<AboutUiState> = _uiState.asStateFlow()
}
