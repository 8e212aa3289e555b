package app.database

import app.proto.MenuContent

/**
 * meters may be null whatever approximate says; equality compares all three fields.
 */
data class Exact(val text: String, val meters: Float?, val approximate: Boolean) : MenuContent()
