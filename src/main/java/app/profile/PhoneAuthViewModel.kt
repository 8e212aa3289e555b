package app.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.WhatsAppVerifier
import app.whatsapp.PendingPurpose
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import com.google.firebase.auth.GoogleAuthProvider

/**
 * The phone-OTP authentication screen, driven by [verification] (a [CreateProfileViewModel] running
 * with this screen's LOGIN/CHANGE_PHONE [purpose]).
 */
class PhoneAuthViewModel(
    repository: WhatsAppVerifier,
    savedState: SavedStateHandle
) : ViewModel() {

    /** CHANGE_PHONE when the screen was opened with purpose "change_phone", otherwise LOGIN. */
    internal val purpose: PendingPurpose =
        if (savedState.get<Any>("purpose") == "change_phone") PendingPurpose.CHANGE_PHONE else PendingPurpose.LOGIN
    /**
     * Runs in this ViewModel's viewModelScope, so its coroutines are cancelled when this ViewModel
     * is cleared.
     */
    internal val verification: CreateProfileViewModel =
        CreateProfileViewModel(viewModelScope, repository, purpose, sessionId = null)
    private val auth = FirebaseAuth.getInstance()
    /**
     * false until an operation on this screen starts.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * "Se connecter avec Google": signs in with the Google account of [idToken]; once signed in,
     * [loading] turns true and the screen moves on. A failure is shown on the verification screen.
     */
    fun googleLogin(idToken: String) {
        viewModelScope.launch {
            try {
                auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await()
                _loading.value = true
            } catch (e: Exception) {
                verification.showError("Connexion Google impossible. R\u00e9essayez.")
            }
        }
    }
}
