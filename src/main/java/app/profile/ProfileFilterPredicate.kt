/*
 * Filters profiles by one AdminApi setting, chosen by kind. Kind 0 matches the district ignoring
 * case, kind 1 keeps open or available profiles and any other kind keeps verified ones. An unset
 * setting lets every profile pass.
 */
package app.profile

import com.evletia.annuairepro242.data.model.Profile

internal class ProfileFilterPredicate(
    private val owner: AdminApi,
    private val kind: Int
) : (Profile) -> Boolean {
    override fun invoke(profile: Profile): Boolean =
        when (kind) {
            0 -> {
                owner.district == null ||
                    profile.district.equals(
                        owner.district,
                        ignoreCase = true
                    )
            }

            1 -> {
                !owner.openNowOnly || profile.isOpenNow || profile.isAvailableNow
            }

            else -> {
                !owner.verifiedOnly || profile.isVerified
            }
        }
}
