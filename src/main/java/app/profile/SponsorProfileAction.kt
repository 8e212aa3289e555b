/*
 * Turns a day count into a sponsoring update for one profile, writes it through the dashboard
 * repository and reloads the profile list. SponsorProfileAction wraps that call as a suspend
 * lambda.
 */
package app.profile

import com.google.firebase.Timestamp
import com.evletia.annuairepro242.data.model.Profile
import java.util.Date

/**
 * Sponsorise le profil ([days] > 0, expiration dans [days] jours) ou retire le
 * sponsoring ([days] ≤ 0).
 */
internal suspend fun DashboardViewModel2.sponsorProfile(profile: Profile, days: Int) {
    val updates: Map<String, Any?> = if (days <= 0) {
        mapOf("isSponsored" to false, "sponsorExpiresAt" to null)
    } else {
        // days is multiplied by a Long, so the product cannot overflow Int; 30 days gives
        // 2_592_000_000 ms from now.
        mapOf(
            "isSponsored" to true,
            "sponsorExpiresAt" to Timestamp(
                Date(System.currentTimeMillis() + days * 86_400_000L)
            ),
        )
    }
    repo.updateProfile(profile.id, updates)
    loadProfiles()
}

/** The action that DashboardViewModel2.setSponsoring hands to runWithMessage. */
class SponsorProfileAction(
    val viewModel: DashboardViewModel2,
    val profile: Profile,
    val days: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.sponsorProfile(profile, days)
    }
}
