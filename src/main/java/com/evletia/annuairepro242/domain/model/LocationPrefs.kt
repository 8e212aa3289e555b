package com.evletia.annuairepro242.domain.model

/**
 * LocationPrefs
 *
 * Représente l'état de localisation de l'utilisateur.
 *
 * @param isGps                true si mode GPS actif, false si mode manuel.
 * @param lastKnownCity        Dernière ville GPS connue (ex: "Loango").
 * @param lastKnownDistrict    Dernier district GPS connu (ex: "Mayoko").
 * @param lastKnownLat         Dernière latitude GPS.
 * @param lastKnownLng         Dernière longitude GPS.
 * @param manualCity           Ville choisie manuellement (vide par défaut).
 * @param manualDistrict       District choisi manuellement (vide par défaut).
 * @param geopointSheetDismissed  true si la bottom sheet géoloc a déjà été fermée.
 */
data class LocationPrefs(
    val isGps: Boolean = false,
    val lastKnownCity: String = "",
    val lastKnownDistrict: String = "",
    val lastKnownLat: Double = 0.0,
    val lastKnownLng: Double = 0.0,
    val manualCity: String = "",
    val manualDistrict: String = "",
    val geopointSheetDismissed: Boolean = false
)
