/*
 * Holds one directory profile as an immutable value, with derived getters that choose between
 * manually entered and Google-imported contact data and build display initials from the name.
 */
package com.evletia.annuairepro242.domain.model

import java.util.Date

/**
 * Every constructor parameter has a default, so Profile() alone yields an empty profile whose type
 * is Unknown with a blank value and whose status is admin_created.
 */
data class Profile(
    val id: String = "",
    val type: ProfileType = ProfileType.Unknown(""),
    val name: String = "",
    val bio: String = "",
    val description: String = "",
    val city: String = "",
    val district: String = "",
    val cityDistrict: String = "",
    val geoCoordinate: GeoCoordinate? = null,   // coordonnées GPS
    val categories: List<String> = emptyList(), // catégories multiples
    val tags: List<String> = emptyList(),
    val secteur: String = "",
    val phone: String = "",
    val whatsapp: String = "",
    val email: String = "",
    val siteWeb: String = "",
    val photoUrl: String = "",
    val googlePhotoUrl: String = "",     // URL photo importée depuis Google
    val coverUrl: String = "",           // URL photo de couverture
    val coverPos: Int = 50,
    val isVerified: Boolean = false,
    val isSponsored: Boolean = false,
    val profileStatus: String = "admin_created",
    val ownerId: String = "",
    val googleEmail: String = "",               // email Google (prioritaire sur email)
    val compositeScore: Long = 0L,
    val totalCalls: Long = 0L,
    val totalWA: Long = 0L,
    val totalViews: Long = 0L,
    val totalMails: Long = 0L,
    val totalSiteClicks: Long = 0L,           // clics sur le lien site web
    val sponsorExpiresAt: Date? = null,      // date d'expiration du sponsoring
    val lastSponsorDate: String = "",
    val isAvailableNow: Boolean = false,
    val rating: Float = 0f,
    val reviewCount: Int = 0,
    val horaires: List<Horaire> = emptyList(),   // horaires structurés
    val isRecruiting: Boolean = false,            // annonce de recrutement
    val offres: List<OffreEmploi> = emptyList(),  // liste d'offres d'emploi
    val createdAt: Date? = null
) {
    // Google email wins when not blank, otherwise email is used, which may itself be blank.
    val effectiveEmail: String get() = googleEmail.ifBlank { email }
    // The manual photo URL takes priority over the Google one; when both are blank the result is
    // blank.
    val effectivePhotoUrl: String get() = photoUrl.ifBlank { googlePhotoUrl }.ifBlank { "" }
    val hasPhoto: Boolean get() = effectivePhotoUrl.isNotBlank()
    // Splits on single spaces and keeps the first letter of at most two words, so "jean paul mba"
    // gives "JP", an empty name gives "" and " jean" gives "J".
    val initials: String get() = name.split(" ").take(2).map { it.take(1).uppercase() }.joinToString("")
}
