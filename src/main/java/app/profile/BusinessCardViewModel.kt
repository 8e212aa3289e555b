/*
 * Loads the signed-in user's business card as soon as the view model is created and exposes it as
 * read-only state. A missing or anonymous Firebase user gets a sign-in error and no work starts.
 * Otherwise the state turns to loading and ViewModelAction with code 0 runs the load in
 * viewModelScope.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.ProfileRepository2
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BusinessCardViewModel(
    internal val repo: ProfileRepository2
) : ViewModel() {

    internal val _state = MutableStateFlow(BusinessCardUiState())
    val state: StateFlow<BusinessCardUiState> = _state.asStateFlow()

    init {
        loadBusinessCard()
    }

    fun loadBusinessCard() {
        val uid = Firebase.auth.currentUser?.takeUnless { it.isAnonymous }?.uid
        if (uid == null) {
            _state.value = BusinessCardUiState(
                error = "Connectez-vous pour retrouver votre carte de visite."
            )
            return
        }

        // The state is replaced rather than copied, so an earlier error or card is cleared while
        // loading.
        _state.value = BusinessCardUiState(isLoading = true)
        viewModelScope.launch {
            ViewModelAction(0, uid, null, this@BusinessCardViewModel).invoke(this)
        }
    }
}
