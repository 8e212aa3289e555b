/*
 * Menu content that carries nothing but a zone name.
 */
package app.database

import app.proto.MenuContent

data class Zone(val name: String) : MenuContent()
