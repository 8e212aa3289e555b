/*
 * Holds health screen state and derives three views from it: whether garde is enabled, not active
 * and has a non-empty list valid only after now, up to six emergency picks, and the pharmacy
 * picks.
 */
package app.profile

import app.database.UserLocation
import app.directory2.GardeState
import app.engagement.HealthPick

data class SanteUi(
    val loading: Boolean,
    val city: String,
    val user: UserLocation,
    val garde: GardeState,
    val gardeRows: List<GardeRow>,
    val picks: List<HealthPick>,
    val filters: List<HealthFilter>,
    val night: Boolean,
    val now: Long,
) {
    /**
     * Example: enabled, inactive, two items, validFromMs 2000 and now 1000 gives true; a null or
     * empty list gives false.
     */
    val hasUpcomingGarde: Boolean
        get() = garde.enabled && !garde.isActive &&
            garde.list.let { it != null && it.items.isNotEmpty() && it.validFromMs > now }

    val emergencyPicks: List<HealthPick>
        get() = picks.filter { it.categoryId == "ambulance" || it.categoryId == "hopital_clinique" }
            .take(6)

    val pharmacies: List<HealthPick>
        get() = picks.filter { it.categoryId == "pharmacie" }
}
