/*
 * One garde list row: the item, an optional distance and travel time, a by-foot flag and its
 * profile, if any.
 */
package app.profile

import app.directory2.GardeItem
import com.evletia.annuairepro242.data.model.Profile

data class GardeRow(
    val item: GardeItem,
    val km: Double?,
    val minutes: Int?,
    val byFoot: Boolean,
    val profile: Profile?
)
