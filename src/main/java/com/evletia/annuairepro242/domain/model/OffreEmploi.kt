package com.evletia.annuairepro242.domain.model

import java.util.Date

/**
 * Modèle de domaine pour une offre d'emploi.
 */
data class OffreEmploi(
    val id: String = "",
    val type: String = "emploi",
    val titre: String = "",
    val description: String = "",
    val expiresAt: Date? = null
)
