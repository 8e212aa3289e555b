package com.evletia.annuairepro242.domain.model

/** Sous-catégorie d'un secteur. */
data class CategoryUiModel(
    val id: String,
    val sectorId: String,
    val name: String,
    val keywords: List<String>, // mots-clés
    val count: Int,
    val order: Int
)
