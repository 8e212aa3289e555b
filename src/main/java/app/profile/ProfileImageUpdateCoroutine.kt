/*
 * Clears a profile's cover or photo: blanks the stored field, revokes the old URL, then applies a
 * local field update.
 */
package app.profile

import app.ui2.ProfileFieldUpdate
import com.evletia.annuairepro242.data.model.Profile

private suspend fun updateProfileImage(isCover: Boolean, profile: Profile, viewModel: DashboardViewModel2) {
    val p: Profile = profile
    val url = if (isCover) p.coverUrl else p.photoUrl
    val field = if (isCover) "coverUrl" else "photoUrl"
    viewModel.repo.updateProfile(p.id, mapOf(field to ""))
    viewModel.engagementApi.revoke("", url)
    // Runs last, so if either earlier call throws, the view model's copy of the profile is left
    // unchanged.
    viewModel.updateProfile(p.id, ProfileFieldUpdate(5, isCover) as (Profile) -> Profile)
}
