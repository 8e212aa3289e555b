/*
 * Runs one tap action for a profile, chosen by kind. It can share text built from the profile's
 * name, primary category, district, city and id, open the profile's location on a map, or dial its
 * phone. Kind 0 and the fallback build identical share text and differ only in the last string
 * passed to shareText.
 */
package app.ui2

import android.content.Context
import app.poster.ShareIntents
import app.poster.ShareTextUtils
import com.evletia.annuairepro242.data.model.Profile

class ProfileActions(
    private val context: Context,
    private val profile: Profile,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                ShareIntents.shareText(
                    context,
                    ShareTextUtils.buildShareText(
                        profile.name,
                        ShareIntents.primaryCategory(profile),
                        profile.district,
                        profile.city,
                        profile.id,
                    ),
                    profile.name,
                    "Partager mon lien",
                )
            }
            // Kinds 1 and 2 make the same call. Latitude and longitude are null when the profile
            // has no geopoint, and district and city go in as a list next to the name.
            1 -> {
                openMapLocation(
                    context,
                    profile.geopoint?.latitude,
                    profile.geopoint?.longitude,
                    profile.name,
                    listOf(profile.district, profile.city),
                )
            }
            2 -> {
                openMapLocation(
                    context,
                    profile.geopoint?.latitude,
                    profile.geopoint?.longitude,
                    profile.name,
                    listOf(profile.district, profile.city),
                )
            }
            // The phone is passed exactly as stored on the profile, with no checks here.
            3 -> dialNumber(context, profile.phone)
            else -> {
                // Every kind outside 0 to 3 lands here, negative values included.
                ShareIntents.shareText(
                    context,
                    ShareTextUtils.buildShareText(
                        profile.name,
                        ShareIntents.primaryCategory(profile),
                        profile.district,
                        profile.city,
                        profile.id,
                    ),
                    profile.name,
                    "Partager la fiche",
                )
            }
        }
    }
}
