package app.database

/** Where a [UserLocation] comes from: nothing chosen yet, a GPS fix, or a district/city picked by hand. */
enum class LocationSource { NONE, GPS, MANUAL }
