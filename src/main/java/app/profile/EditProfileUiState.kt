package app.profile

import app.ui2.HoraireEdit

/**
 * UI state for the profile edit screen.
 */
data class EditProfileUiState(
    // Identity
    val profileId: String = "",
    val name: String = "",
    val bio: String = "",
    val district: String = "",
    val city: String = "",
    val geoLabel: String? = null,
    val isLocating: Boolean = false,
    val geoError: String? = null,
    val type: String = "",

    // Contact
    val phone: String = "",
    val whatsapp: String = "",
    val email: String = "",
    val siteWeb: String = "",

    // Photos
    val photoUrl: String = "",
    val customPhotoUrl: String = "",
    val googlePhotoUrl: String = "",
    val coverUrl: String = "",
    val coverPos: Int = 50,
    val isUploadingPhoto: Boolean = false,
    val isUploadingCover: Boolean = false,
    val adjustingCover: Boolean = false,
    val savingCoverPos: Boolean = false,

    // Status
    val isVerified: Boolean = false,

    // Availability
    val isAvailableNow: Boolean = false,
    val isRecruiting: Boolean = false,

    // Categories and tags
    val categories: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    // Suggested tags
    val aiSuggestions: List<String> = emptyList(),
    val aiLoading: Boolean = false,

    // Opening hours
    val horaires: List<HoraireEdit> = emptyList(),

    // Offres
    val offres: List<app.ui2.OffreEdit> = emptyList(),

    // General
    val isLoading: Boolean = true,
    val message: String? = null,

    // Per-section save flags
    val isSavingIdentity: Boolean = false,
    val isSavingContact: Boolean = false,
    val isSavingCategories: Boolean = false,
    val isSavingTags: Boolean = false,
    val isSavingAvailability: Boolean = false,
    val isSavingHoraires: Boolean = false,
    val isSavingOffres: Boolean = false,
)
