/*
 * One listed entry's contact details, location and shift; the coordinates may be null.
 */
package app.directory2

data class GardeItem(
    val name: String,
    val address: String,
    val district: String,
    val phone: String,
    val profileId: String,
    val lat: Double?,
    val lng: Double?,
    val shift: String
)
