/*
 * Holds an offer with a title, a description and an optional expiry; type defaults to "emploi",
 * and expiresAt stays null unless set.
 */
package com.evletia.annuairepro242.data.model

import o9.p_2

data class OffreEmploi(
    val id:          String = "",
    val type:        String = "emploi",
    val titre:       String = "",
    val description: String = "",
    val expiresAt:   p_2?   = null
)
