package app.profile

/**
 * A snapshot of the profile form; each null error field means no error is shown for that part.
 */
data class CreateProfileUiState(
    val step: ProfileStep, val name: String, val nameError: String?,
    val phone: String, val phoneVerified: Boolean, val phoneError: String?,
    val type: String, val city: String, val district: String, val locationError: String?,
    val geoLat: Double?, val geoLng: Double?, val geoLabel: String?, val isLocating: Boolean, val geoError: String?,
    val categories: List<String>, val categoryInput: String,
    val tags: List<String>, val tagInput: String, val aiSuggestions: List<String>, val aiLoading: Boolean,
    val aiFilled: Boolean, val tagsTouched: Boolean,
    val whatsapp: String, val email: String, val createdProfileId: String, val isLoading: Boolean, val error: String?,
)
