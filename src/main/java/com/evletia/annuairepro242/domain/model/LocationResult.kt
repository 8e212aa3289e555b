package com.evletia.annuairepro242.domain.model

/**
 * Résultat de géolocalisation — city + district, avec coordonnées optionnelles.
 */
data class LocationResult(
    val city: String,           // ex: "Brazzaville"
    val district: String,       // ex: "Cluziel"
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
