// Stand-in for com.google.firebase.firestore.GeoPoint (firebase-firestore is not served): a latitude/longitude pair stored in a document.
package com.google.firebase.firestore

class GeoPoint(val latitude: Double, val longitude: Double) : Comparable<GeoPoint> {
    init {
        require(!latitude.isNaN() && latitude in -90.0..90.0) { "Latitude must be in the range of [-90, 90]" }
        require(!longitude.isNaN() && longitude in -180.0..180.0) { "Longitude must be in the range of [-180, 180]" }
    }

    override fun compareTo(other: GeoPoint): Int {
        val c = latitude.compareTo(other.latitude)
        return if (c != 0) c else longitude.compareTo(other.longitude)
    }

    override fun equals(other: Any?): Boolean =
        other is GeoPoint && latitude == other.latitude && longitude == other.longitude

    override fun hashCode(): Int = 31 * latitude.hashCode() + longitude.hashCode()

    override fun toString(): String = "GeoPoint { latitude=$latitude, longitude=$longitude }"
}
