/*
 * Holds one day's hours; open and close stay null when they are not given, and day defaults to an
 * empty string.
 */
package com.evletia.annuairepro242.data.model

data class Horaire(
    val day:   String  = "",
    val open:  String? = null,
    val close: String? = null
)
