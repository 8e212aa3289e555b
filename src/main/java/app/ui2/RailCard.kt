/*
 * Holds one card's display fields; distance and profile may be null.
 */
package app.ui2

import com.evletia.annuairepro242.data.model.Profile

data class RailCard(
    val id: String,
    val name: String,
    val metier: String,
    val photoUrl: String,
    val distance: String?,
    val isFavorite: Boolean,
    val profile: Profile?,
)
