package com.evletia.annuairepro242.data.model

/**
 * Modèle d'affichage d'un secteur.
 */

data class SectorUiModel(
    val id: String,
    val name: String,
    val icon: String,
    val colorGroup: String,
    val order: Int
)
