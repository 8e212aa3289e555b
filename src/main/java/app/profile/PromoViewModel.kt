package app.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory.ImageUploader
import app.directory2.AiChecker
import app.directory2.BoostRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PromoViewModel @Inject constructor(
    internal val repository: BoostRepository,
    internal val uploader: ImageUploader,
    internal val ai: AiChecker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Any value other than "ad", including a missing one, becomes "boost".
     */
    val product: String = savedStateHandle.get<String>("product").takeIf { it == "ad" }
        ?: "boost"

    internal val _uiState = MutableStateFlow(
        PromoUiState(
            product = product
        )
    )
    internal val auth = FirebaseAuth.getInstance()

    internal val firestore = FirebaseFirestore.getInstance()

    val uiState: StateFlow<PromoUiState> = _uiState.asStateFlow()

    private var autoPollJob: Job? = null

    private var transactionPollJob: Job? = null

    init {
        checkSession()
    }

    fun setError(message: String?) {
        _uiState.update { it.copy(paymentMethod = message) }
    }

    // Keep only digits, '+' and spaces from phone input
    private fun sanitizePhone(raw: String): String =
        raw.filter { it.isDigit() || it == '+' || it == ' ' }

    // ── Session ───────────────────────────────────────────────────────────────

    private fun checkSession() {
        // Anonymous accounts are treated as signed out.
        val uid = auth.currentUser?.takeIf { !it.isAnonymous }?.uid
        if (uid == null) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    error = "Connectez-vous pour continuer.",
                )
            }
            // No refresh is launched without a uid, and isLoading is cleared so the screen does
            // not wait forever.
            return
        }
        viewModelScope.launch { refreshSession(uid) }
    }

    // ── Promo code ────────────────────────────────────────────────────────────

    fun onPromoCodeChange(value: String) {
        _uiState.update {
            it.copy(
                promoCodeInput = sanitizePhone(value).take(20),
                error = null,
            )
        }
    }

    fun applyPromoCode(partnerId: String?) {
        // Ignored while a check is running, so repeated taps cannot start overlapping checks.
        if (partnerId == null || _uiState.value.isCheckingPromoCode) return
        _uiState.update {
            it.copy(
                isCheckingPromoCode = true,
                promoFeedback = null
            )
        }
        viewModelScope.launch {
            checkPromoCode(partnerId)
        }
    }

    fun loadResults(partnerId: String) {
        // Earlier jobs are cancelled first, so at most one pair of these jobs runs at a time.
        autoPollJob?.cancel()
        transactionPollJob?.cancel()
        autoPollJob = viewModelScope.launch { submitAd(partnerId) }
        transactionPollJob = viewModelScope.launch { loadBoostStatus(partnerId) }
    }

    fun submit(onSuccess: (String) -> Unit) {
        // The previous result and error are cleared before the new submission starts.
        _uiState.update {
            it.copy(
                isSubmitting = true,
                submitError = null,
                submitResult = null,
            )
        }
        viewModelScope.launch { submitPromotion(onSuccess) }
    }

    fun reset() {
        // Jobs are cancelled before the fields are cleared, so they stop running once the state is
        // reset.
        autoPollJob?.cancel()
        transactionPollJob?.cancel()
        _uiState.update {
            it.copy(
                error = null,
                autoRequestId = null,
                autoStatus = null,
                autoProvider = "",
                transactionRef = "",
                autoAmount = 0L,
                promoFeedback = null,
            )
        }
    }
}
