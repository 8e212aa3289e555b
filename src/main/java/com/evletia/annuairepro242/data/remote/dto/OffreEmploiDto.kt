/*
 * Remote job offer record; every field defaults, with type "emploi" and no expiry.
 */
package com.evletia.annuairepro242.data.remote.dto

import com.google.firebase.Timestamp

data class OffreEmploiDto(
    val id: String = "",
    val type: String = "emploi",
    val titre: String = "",
    val description: String = "",
    val expiresAt: Timestamp? = null
)
