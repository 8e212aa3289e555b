/*
 * Bundles a garde state, its display rows and the user's location into one UI value.
 */
package app.profile

import app.database.UserLocation
import app.directory2.GardeState

data class GardeUi(
    val state: GardeState,
    val rows: List<GardeRow>,
    val user: UserLocation
)
