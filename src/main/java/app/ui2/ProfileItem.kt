package app.ui2

import com.evletia.annuairepro242.data.model.OffreEmploi
import com.evletia.annuairepro242.data.model.Profile

/** One offer of a recruiting profile, as the jobs board lists it (profile and offer side by side). */
data class ProfileItem(
    @JvmField val profile: Profile,
    @JvmField val offer: OffreEmploi,
)
