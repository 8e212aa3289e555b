package app.proto

/**
 * The distance/location label shown for a profile: an exact distance (app.database.ExactLocation),
 * a zone name (app.database.Zone) or none (location.UnknownLocation).
 */
abstract class MenuContent
