/*
 * Holds one profile with three separate scores, its sponsored and featured flags, and its category
 * and sector strings.
 */
package app.ranking

import com.evletia.annuairepro242.data.model.Profile

class ProfileMatch(
    val profile: Profile,
    val primaryScore: Double,
    val secondaryScore: Double,
    val tertiaryScore: Double,
    val isSponsored: Boolean,
    val isFeatured: Boolean,
    val category: String,
    val sector: String
)
