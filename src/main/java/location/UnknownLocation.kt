package location

import app.proto.MenuContent

/** The location label when a profile has no distance, district or city to show. */
object UnknownLocation : MenuContent()
