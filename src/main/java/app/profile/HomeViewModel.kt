/*
 * Drives the multi-step form that creates a business profile. All form data lives in one
 * CreateProfileUiState held by _uiState and exposed read-only as uiState, and every handler
 * replaces it through copy. nextStep validates the current step and advances through NAME, TYPE,
 * LOCATION, CATEGORIES and CONTACT. From CONTACT it calls submit, which writes the profile through
 * createProfile and then moves to DONE. Category edits restart the AI keyword lookup, and locateMe
 * fills the coordinates from the device position.
 */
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
import kotlinx.coroutines.tasks.await

/**
 * ViewModel — création de profil
 */
class HomeViewModel(
    val ai: AiChecker,
    val locationRepository: LocationRepository
) : ViewModel() {

    /**
     * Holds the latest AI lookup. updateAiMatches cancels it first, so a result for an older
     * category list can never overwrite a newer one.
     */
    var job: Job? = null
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    internal val _uiState = MutableStateFlow(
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
        // Only a non-blank account number counts as verified, and onPhoneChange clears the flag on
        // any edit.
        _uiState.value = _uiState.value.copy(phone = phone, phoneVerified = !phone.isBlank())
    }

    /** Revient à l'étape précédente. */
    fun previousStep() {
        val state = _uiState.value
        // Maps the current step's ordinal to the step before it, from 1 giving NAME up to 4 giving
        // CATEGORIES. Ordinal 0 and anything past 4 keep the current step, though submitError is
        // still cleared.
        val previous = when (_uiState.value.step.ordinal) {
            1 -> ProfileStep.NAME
            2 -> ProfileStep.TYPE
            3 -> ProfileStep.LOCATION
            4 -> ProfileStep.CATEGORIES
            else -> _uiState.value.step
        }
        _uiState.value = state.copy(step = previous, submitError = null)
    }

    /** Relance le calcul des correspondances IA pour les catégories choisies. */
    fun updateAiMatches() {
        // Cancelling before the empty check stops a running lookup from refilling the matches
        // after the last category is removed.
        job?.cancel()
        val categories = _uiState.value.categories
        if (categories.isEmpty()) {
            _uiState.value = _uiState.value.copy(aiMatches = emptyList(), aiDone = false)
            return
        }
        job = viewModelScope.launch {
            // A null result becomes an empty list but still marks aiDone. The type is read when
            // the lookup starts.
            val matches = ai.fetchKeywords(categories, _uiState.value.type).orEmpty()
            _uiState.value = _uiState.value.copy(aiMatches = matches, aiDone = true)
        }
    }

    /**
     * Creates the business profile of [uid] (Firestore `profiles/{uid}`, owned by that account)
     * from the form [state] and its [tags]. isSaving shows while it is written; createdProfileId
     * and submitted are set once it is, and a failure leaves the form with submitError.
     */
    internal suspend fun createProfile(state: CreateProfileUiState, tags: List<String>, uid: String) {
        _uiState.value = _uiState.value.copy(isSaving = true, submitError = null)
        try {
            // Blank parts are dropped: district "A" with city "B" gives "A, B", and a blank
            // district gives just "B".
            val cityDistrict = listOf(state.district, state.city).filter { !it.isBlank() }.joinToString(", ")
            val geopoint = if (state.geoLat != null && state.geoLng != null) {
                com.google.firebase.firestore.GeoPoint(state.geoLat, state.geoLng)
            } else null
            // Counters, flags and the rating start at zero or false, and the account uid becomes
            // ownerId.
            val data = hashMapOf<String, Any?>(
                "name" to state.name.trim(), "type" to state.type,
                "categories" to state.categories, "tags" to tags,
                "district" to state.district.trim(), "city" to state.city.trim(), "cityDistrict" to cityDistrict,
                "geopoint" to geopoint, "geoLabel" to state.geoLabel.orEmpty(),
                "phone" to state.phone, "phoneVerified" to state.phoneVerified,
                "whatsapp" to state.whatsapp, "email" to state.email.trim(),
                "profileStatus" to "owner", "ownerId" to uid,
                "compositeScore" to 0L, "totalCalls" to 0L, "totalWA" to 0L, "totalViews" to 0L,
                "isVerified" to false, "isSponsored" to false, "isHidden" to false,
                "rating" to 0.0f, "reviewCount" to 0, "photoUrl" to "", "coverUrl" to "",
                "createdAt" to com.google.firebase.Timestamp(java.util.Date()),
            )
            // The document id is the uid, so each account has one profile. Merge keeps any fields
            // of an existing document that data does not list.
            db.collection("profiles").document(uid).set(data, com.google.firebase.firestore.SetOptions.merge()).await()
            _uiState.value = _uiState.value.copy(isSaving = false, submitted = true, createdProfileId = uid)
        } catch (e: kotlinx.coroutines.CancellationException) {
            _uiState.value = _uiState.value.copy(isSaving = false)
            throw e
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(
                isSaving = false,
                submitError = e.localizedMessage ?: "Création du profil impossible. Réessayez.",
            )
        }
    }

    /**
     * Locates the business from the device position: geoLat/geoLng and a "district, city" label;
     * an empty city or district of the form is filled from it. isLocating shows meanwhile; a lookup
     * that fails sets geoError.
     */
    internal suspend fun locate() {
        _uiState.value = _uiState.value.copy(isLocating = true, geoError = null)
        // A thrown lookup gives null here, and any result other than LocateSuccess gives no
        // location; both end in the error branch.
        val result = runCatching { locationRepository.resolveCurrentLocation() }.getOrNull()
        val found = (result as? app.directory2.LocateSuccess)?.location
        // The state is read after the suspension, so edits typed while locating are kept.
        val current = _uiState.value
        _uiState.value = if (found?.lat != null && found.lng != null) {
            current.copy(
                isLocating = false,
                geoLat = found.lat,
                geoLng = found.lng,
                geoLabel = listOf(found.district, found.city).filter { it.isNotBlank() }.joinToString(", "),
                city = current.city.ifBlank { found.city },
                district = current.district.ifBlank { found.district },
            )
        } else {
            // The error text comes from the result's describe when it is non-blank; a thrown
            // lookup falls back to the fixed message.
            current.copy(isLocating = false, geoError = result?.describe()?.ifBlank { null } ?: "Position introuvable.")
        }
    }

    // ── Form input (the step flow screen's fields) ───────────────────────────

    fun onNameChange(value: String) {
        _uiState.value = _uiState.value.copy(name = value, nameError = null)
    }

    fun onPhoneChange(value: String) {
        // A changed phone is no longer the verified one of the account.
        val phone = value.filter { it.isDigit() || it == '+' || it == ' ' }.take(20)
        _uiState.value = _uiState.value.copy(phone = phone, phoneVerified = false, phoneError = null)
    }

    fun onTypeSelected(type: String) {
        _uiState.value = _uiState.value.copy(type = type)
    }

    fun onCityChange(value: String) {
        _uiState.value = _uiState.value.copy(city = value, locationError = null)
    }

    fun onDistrictChange(value: String) {
        _uiState.value = _uiState.value.copy(district = value, locationError = null)
    }

    fun onCategoryInputChange(value: String) {
        _uiState.value = _uiState.value.copy(categoryInput = value)
    }

    /** Adds the typed category (at most 5, no duplicates) and refreshes the AI matches. */
    fun addCategory(value: String = _uiState.value.categoryInput) {
        val category = value.trim()
        val state = _uiState.value
        // Duplicates are checked ignoring case, so " coiffure " is refused when "Coiffure" exists,
        // and a sixth entry is refused too. Whether the entry is refused or added, the input is
        // cleared.
        if (category.isBlank() || state.categories.any { it.equals(category, ignoreCase = true) } || state.categories.size >= 5) {
            _uiState.value = state.copy(categoryInput = "")
            return
        }
        _uiState.value = state.copy(categories = state.categories + category, categoryInput = "")
        updateAiMatches()
    }

    fun removeCategory(category: String) {
        // Removal matches the stored string exactly, case included.
        _uiState.value = _uiState.value.copy(categories = _uiState.value.categories - category)
        updateAiMatches()
    }

    fun onWhatsappChange(value: String) {
        // Uses the same filter and 20-character cap as the phone, without touching verification.
        _uiState.value = _uiState.value.copy(whatsapp = value.filter { it.isDigit() || it == '+' || it == ' ' }.take(20))
    }

    fun onEmailChange(value: String) {
        _uiState.value = _uiState.value.copy(email = value)
    }

    fun onTermsChange(accepted: Boolean) {
        _uiState.value = _uiState.value.copy(termsAccepted = accepted)
    }

    fun locateMe() {
        // Runs in viewModelScope, so the lookup is cancelled along with the ViewModel.
        viewModelScope.launch { locate() }
    }

    /**
     * Checks the fields of the current step and moves to the next one; an invalid field gets its
     * error and the step stays.
     */
    fun nextStep() {
        val state = _uiState.value
        when (state.step) {
            ProfileStep.NAME -> {
                // The name needs at least 2 characters after trimming, and the phone at least 9
                // digits, with other characters not counted: "+242 06 12" has 7 digits and fails.
                // Both errors are set at once.
                val nameError = if (state.name.trim().length < 2) "Indiquez le nom de l’activité." else null
                val phoneError = if (state.phone.count { it.isDigit() } < 9) "Numéro de téléphone invalide." else null
                _uiState.value = if (nameError != null || phoneError != null) state.copy(nameError = nameError, phoneError = phoneError)
                else state.copy(step = ProfileStep.TYPE, nameError = null, phoneError = null)
            }
            // A blank type, like an empty category list below, keeps the step without any error
            // message.
            ProfileStep.TYPE -> if (state.type.isNotBlank()) _uiState.value = state.copy(step = ProfileStep.LOCATION)
            ProfileStep.LOCATION -> {
                _uiState.value = if (state.city.isBlank()) state.copy(locationError = "Indiquez la ville.")
                else state.copy(step = ProfileStep.CATEGORIES, locationError = null)
            }
            ProfileStep.CATEGORIES -> if (state.categories.isNotEmpty()) _uiState.value = state.copy(step = ProfileStep.CONTACT)
            // CONTACT and DONE both submit, and submit ignores a second call while a save is
            // running.
            ProfileStep.CONTACT, ProfileStep.DONE -> submit()
        }
    }

    /**
     * Creates the profile of the signed-in account once the terms are accepted; the AI matches
     * become its search tags. Ends on the DONE step.
     */
    fun submit() {
        val state = _uiState.value
        if (state.isSaving) return
        if (!state.termsAccepted) {
            _uiState.value = state.copy(submitError = "Acceptez les conditions pour continuer.")
            return
        }
        // Anonymous accounts count as signed out.
        val uid = auth.currentUser?.takeIf { !it.isAnonymous }?.uid
        if (uid == null) {
            _uiState.value = state.copy(submitError = "Connectez-vous pour créer votre profil.")
            return
        }
        viewModelScope.launch {
            // Tags merge the categories and AI matches, trimmed and lowercased, with blanks
            // dropped and duplicates removed: "Coiffure" and "coiffure " give one "coiffure".
            val tags = (state.categories + state.aiMatches).map { it.trim().lowercase() }.filter { it.isNotBlank() }.distinct()
            // createProfile handles its own errors and receives the state captured before launch,
            // so later edits are not written. submitted becomes true only after a write, so a
            // failure stays on the current step with submitError.
            createProfile(state, tags, uid)
            if (_uiState.value.submitted) _uiState.value = _uiState.value.copy(step = ProfileStep.DONE)
        }
    }
}
