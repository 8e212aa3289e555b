package app.database

/** A latitude/longitude pair in degrees, as listed in PlaceIndex. */
data class Coordinates(val latitude: Double, val longitude: Double)
