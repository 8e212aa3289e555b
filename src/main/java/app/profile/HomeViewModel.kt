package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.directory2.AiChecker
import app.directory2.LocationRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel — création de profil
 */
class HomeViewModel(
    val ai: AiChecker,
    val locationRepository: LocationRepository
) : ViewModel() {

    var job: Job? = null
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    private val _uiState = MutableStateFlow(
        CreateProfileUiState(
            step = ProfileStep.NAME, name = "", nameError = null, phone = "", phoneVerified = false,
            phoneError = null, type = "", city = "", district = "", locationError = null,
            geoLat = null, geoLng = null, geoLabel = null, isLocating = false, geoError = null,
            categories = emptyList(), tagInput = "", aiSuggestions = emptyList(), aiFilled = false,
            aiMatches = emptyList(), aiDone = false, termsAccepted = false, submitted = false,
            saveError = "", email = "", createdProfileId = "", isSaving = false, submitError = null
        )
    )
    val uiState: StateFlow<CreateProfileUiState> = _uiState.asStateFlow()

    init {
        // Pré-remplit le téléphone de l'utilisateur connecté
        val phone = auth.currentUser?.phoneNumber ?: ""
        // A signed-in account with a phone number counts as already verified; otherwise the field
        // starts blank and unverified.
        _uiState.value = _uiState.value.copy(phone = phone, phoneVerified = !phone.isBlank())
    }

    /** Revient à l'étape précédente. */
    fun previousStep() {
        val state = _uiState.value
        // Ordinal 0 and any ordinal above 4 keep the current step.
        val previous = when (_uiState.value.step.ordinal) {
            1 -> ProfileStep.NAME
            2 -> ProfileStep.TYPE
            3 -> ProfileStep.LOCATION
            4 -> ProfileStep.CATEGORIES
            else -> _uiState.value.step
        }
        // Going back also clears the submit error shown for the step being left.
        _uiState.value = state.copy(step = previous, submitError = null)
    }

    /** Relance le calcul des correspondances IA pour les catégories choisies. */
    fun updateAiMatches() {
        // Cancels the pending match so a slower earlier result cannot overwrite a newer one.
        job?.cancel()
        val categories = _uiState.value.categories
        // With no categories, matches and aiDone are reset without calling the checker.
        if (categories.isEmpty()) {
            _uiState.value = _uiState.value.copy(aiMatches = emptyList(), aiDone = false)
            return
        }
        job = viewModelScope.launch {
            val matches = ai.fetchKeywords(categories, _uiState.value.type).orEmpty()
            // Re-reads the state after the match so edits made meanwhile are kept.
            _uiState.value = _uiState.value.copy(aiMatches = matches, aiDone = true)
        }
    }
}
