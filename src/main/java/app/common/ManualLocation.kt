package app.common

import app.database.LocationSource
import app.database.UserLocation

/**
 * A location picked by hand: only the names are known, so it carries no coordinates and counts
 * as approximate (distances resolve the district and city through PlaceIndex).
 */
fun MANUAL(district: String, city: String): UserLocation =
    UserLocation(
        lat = null,
        lng = null,
        city = city,
        district = district,
        approximate = true,
        source = LocationSource.MANUAL,
    )
