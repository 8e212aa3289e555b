/*
 * Menu content holding location text, an optional meters value and an approximate flag.
 */
package app.database

import app.proto.MenuContent

data class ExactLocation(val text: String, val meters: Float?, val approximate: Boolean) : MenuContent()
