/*
 * Holds the payments screen state and starts loading it from init. Loading needs a non-anonymous
 * Firebase user; without one it ends with a sign-in error. A document download and a payment check
 * each store the id being worked on in their own state field, busy or checking, and ignore new
 * calls while that field is set. The work itself runs in viewModelScope through
 * ShareImageCoroutine and through ViewModelAction with codes 12 and 13.
 */
package app.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.BoostRepository
import app.directory2.BoostRequest
import app.directory2.ShareImageCoroutine
import app.util.AppHelpers
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.TimeZone

class PaymentsViewModel(
    internal val repo: BoostRepository
) : ViewModel() {

    companion object {
        val BRAZZAVILLE_TIME_ZONE: TimeZone = TimeZone.getTimeZone("Africa/Brazzaville")
    }
    /**
     * Loading starts true because init calls loadPayments at once, and month starts as the current
     * time formatted by AppHelpers.formatYearMonth.
     */
    internal val _state = MutableStateFlow(
        PaymentsUiState(loading = true, error = null, all = emptyList(), month = AppHelpers.formatYearMonth(System.currentTimeMillis()), busy = null, checking = null, message = null)
    )
    val state: StateFlow<PaymentsUiState> = _state.asStateFlow()

    init {
        loadPayments()
    }

    fun downloadDocument(context: Context, paymentId: String, phone: String, channel: String) {
        // Only one download runs at a time, because busy holds the paymentId until the work clears
        // it.
        if (_state.value.busy != null) return
        _state.update { it.copy(busy = paymentId) }
        viewModelScope.launch {
            ShareImageCoroutine(this@PaymentsViewModel, paymentId, context, phone, channel).invoke(this)
        }
    }

    /** Checks the payment of [request] with the server; the answer goes to `message`. */
    fun checkPayment(request: BoostRequest) {
        if (_state.value.checking != null) return
        // The old message is cleared so an earlier answer isn't shown for this request.
        _state.update { it.copy(checking = request.requestId, message = null) }
        viewModelScope.launch { ViewModelAction(12, request, null, this@PaymentsViewModel).invoke(this) }
    }

    fun loadPayments() {
        val uid = FirebaseAuth.getInstance().currentUser?.takeUnless { it.isAnonymous }?.uid
        if (uid == null) {
            // update keeps month and the other fields and only ends loading with the sign-in
            // error.
            _state.update { it.copy(loading = false, error = "Connectez-vous pour voir vos paiements.") }
            return
        }
        viewModelScope.launch { ViewModelAction(13, uid, null, this@PaymentsViewModel).invoke(this) }
    }
}
