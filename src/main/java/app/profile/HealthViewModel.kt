/*
 * Holds the claim screen's state as a MutableStateFlow of ClaimUiState, exposed read-only as
 * uiFlow. It also keeps the repository, the WhatsApp verifier and an optional
 * CreateProfileViewModel that the claim screen sets.
 */
package app.profile

import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import app.directory2.ProfileRepository2
import app.directory2.WhatsAppVerifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class HealthViewModel(
    internal val repository: ProfileRepository2,
    internal val waRepository: WhatsAppVerifier,
) : ViewModel() {
    /** The claim's WhatsApp check, set by the claim screen. */
    var controller: CreateProfileViewModel? = null
    private val db = FirebaseFirestore.getInstance()
    internal val uiState = MutableStateFlow(ClaimUiState("", "", "", true, null))
    val uiFlow: StateFlow<ClaimUiState> = uiState.asStateFlow()
    private var searchQuery = ""
}
