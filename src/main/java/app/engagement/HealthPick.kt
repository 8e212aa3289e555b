/*
 * Bundles a profile with a category id, optional minutes, a by-foot flag, availability, score and
 * reasons.
 */
package app.engagement

import com.evletia.annuairepro242.data.model.Profile

data class HealthPick(
    val profile: Profile,
    val categoryId: String,
    val km: Double?,
    val minutes: Int?,
    val byFoot: Boolean,
    val availability: Availability,
    val score: Double,
    val reasons: List<String>,
)
