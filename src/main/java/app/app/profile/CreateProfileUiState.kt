package app.profile

/**
 * A snapshot of the profile form; each null error field means no error is shown for that part.
 */
data class CreateProfileUiState(
    val step: ProfileStep, val name: String, val nameError: String?,
    val phone: String, val phoneVerified: Boolean, val phoneError: String?,
    val type: String, val city: String, val district: String, val locationError: String?,
    val geoLat: Double?, val geoLng: Double?, val geoLabel: String?, val isLocating: Boolean, val geoError: String?,
    val categories: List<String>, val categoryInput: String = "",
    val tags: List<String> = emptyList(), val tagInput: String, val aiSuggestions: List<String>, val aiLoading: Boolean = false,
    val aiFilled: Boolean, val tagsTouched: Boolean = false,
    val whatsapp: String = "", val email: String, val createdProfileId: String, val isLoading: Boolean = false, val error: String? = null,
    // AI category matches, terms and submission, as the create-profile view model keeps them.
    val aiMatches: List<String> = emptyList(), val aiDone: Boolean = false, val termsAccepted: Boolean = false,
    val submitted: Boolean = false, val saveError: String = "", val isSaving: Boolean = false, val submitError: String? = null,
    // Profiles already listed under the phone being typed (ViewModelAction kind 1).
    val duplicateCount: Int = 0,
)
