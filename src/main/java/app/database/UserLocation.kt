/*
 * Holds a user position with nullable coordinates plus city and district text. UNKNOWN is the
 * empty fallback, marked approximate with source NONE.
 */
package app.database

data class UserLocation(
    val lat: Double?,
    val lng: Double?,
    val city: String,
    val district: String,
    val approximate: Boolean,
    val source: LocationSource,
) {
    companion object {
        val UNKNOWN = UserLocation(
            lat = null,
            lng = null,
            city = "",
            district = "",
            approximate = true,
            source = LocationSource.NONE,
        )
    }
}
