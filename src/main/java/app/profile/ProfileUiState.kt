/*
 * Immutable snapshot of the profile screen. isLoading defaults to true, so a fresh state counts as
 * loading until a profile or an error is set, and every list, count and message starts empty, zero
 * or null.
 */
package app.profile

import com.evletia.annuairepro242.data.model.PaidAd
import com.evletia.annuairepro242.data.model.Profile

data class ProfileUiState(
    val profile: Profile? = null,
    @JvmField val isLoading: Boolean = true,
    val error: String? = null,
    val isOwner: Boolean = false,
    val isPreview: Boolean = false,
    val followers: Int? = null,
    val userRating: Int = 0,
    val ratingMessage: String? = null,
    val similar: List<Profile> = emptyList(),
    val around: List<Profile> = emptyList(),
    val banner: PaidAd? = null,
    val offlineSavedAt: Long? = null,
    /** Tab shown by profileScreen: 0 Profil, 1 Contact, 2 Avis. */
    val selectedTab: Int = 0
)
