package app.profile

/**
 * Emitted after a geopoint has been saved for the user.
 *
 * @param cityDistrict identity of the geopointed district
 */
data class GeopointSavedEvent(val cityDistrict: String)
