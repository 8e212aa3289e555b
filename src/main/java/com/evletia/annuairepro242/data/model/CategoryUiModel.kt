/*
 * Display data for one category inside a sector, with its keywords, a count and a sort order.
 */
package com.evletia.annuairepro242.data.model

data class CategoryUiModel(
    val id:       String,
    val sectorId: String,
    val name:     String,
    val keywords: List<String>,
    val count:    Int,
    val order:    Int
)
