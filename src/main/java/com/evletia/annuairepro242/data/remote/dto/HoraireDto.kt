/*
 * Carries one day's hours from remote data; every field has a default.
 */
package com.evletia.annuairepro242.data.remote.dto

data class HoraireDto(
    val day: String = "",
    val open: String? = null,
    val close: String? = null
)
