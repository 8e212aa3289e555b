/*
 * Holds one point's latitude and longitude as a plain value pair.
 */
package com.evletia.annuairepro242.domain.model

data class GeoCoordinate(
    val latitude: Double,
    val longitude: Double
)
