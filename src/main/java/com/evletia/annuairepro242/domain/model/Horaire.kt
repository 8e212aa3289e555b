/*
 * Domain form of one day's hours; open and close may be null.
 */
package com.evletia.annuairepro242.domain.model

data class Horaire(
    val day: String,
    val open: String? = null,
    val close: String? = null
)
