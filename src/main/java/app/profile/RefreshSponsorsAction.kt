package app.profile

import app.ranking.RankingEngine
import app.ranking.ScoredItem
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The homepage placements: the Business Circle and one paid ad.
 *
 *  - The circle is built from the directory of the user's city.
 *  - The paid ad is drawn from the live catalogue
 *    ([AdsRepository.getLiveAds]) and only one is ever picked. A
 *    business's own ad is not shown back to them.
 * The first sponsored circle entry and the picked ad are recorded as
 * exposures.
 * A failure or an empty directory leaves the last known pick in place.
 */
internal suspend fun HomeViewModel.refreshSponsors(profile: Profile) {
    // Any failure from forCity is swallowed here, so the previous circle and ad stay in the UI
    // state.
    val directory = runCatching { directoryRepository.forCity(profile.city) }.getOrNull()
    if (directory == null || directory.profiles.isEmpty()) return
    val (circle, alternates) = withContext(Dispatchers.Default) { buildCircle(directory, profile) }
    // One timestamp is shared by every penalty computed in this pass.
    val now = System.currentTimeMillis()
    val candidates = adsRepository.getLiveAds()
        .filter { it.profileId != profile.id }
        .map { ScoredItem(it, it.id, 0.5) }
    val ad = RankingEngine.diversify(candidates, { penaltyFor(it, now) }, HomeDefaults.AD_COOLDOWN_MS, 0.0)
        .firstOrNull()
    val sponsor = circle.firstOrNull { it.isSponsoredActive }
    if (sponsor != null) {
        exposure.record("sp:" + sponsor.id)
    }
    if (ad != null) {
        exposure.record("ad:" + ad.id)
    }
    // The state is written only after both exposures have been recorded.
    uiState.value = uiState.value.copy(circle = circle, circleAlternates = alternates, paidAd = ad)
}
