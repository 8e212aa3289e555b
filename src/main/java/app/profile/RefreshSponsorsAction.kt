package app.profile

import app.ranking.SearchTextUtils as RankingEngine
import app.ranking.ScoredItem
import com.evletia.annuairepro242.data.model.PaidAd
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
internal suspend fun DiscoverViewModel.refreshSponsorsForProfile(profile: Profile) {
    // Any failure from forCity is swallowed here, so the previous circle and ad stay in the UI
    // state.
    val directory = runCatching { this.directory.forCity(profile.city) }.getOrNull()
    if (directory == null || directory.profiles.isEmpty()) return
    val (circle, alternates) = withContext(Dispatchers.Default) { buildCircle(directory, profile) }
    // One timestamp is shared by every penalty computed in this pass.
    val now = System.currentTimeMillis()
    val candidates = ads.getLiveAds()
        .filter { it.profileId != profile.id }
        .map { ScoredItem(it, it.id, 0.5) }
    val ad = RankingEngine.selectDiverse<PaidAd>(candidates, { penaltyFor(it, now) }, LocationViewModel.startTime, 0.0)
        .firstOrNull()
    val sponsor = circle.firstOrNull { it.isSponsoredActive }
    if (sponsor != null) {
        exposure.recordExposure("sp:" + sponsor.id)
    }
    if (ad != null) {
        exposure.recordExposure("ad:" + ad.id)
    }
    // The state is written only after both exposures have been recorded.
    ratingState.value = ratingState.value.copy(similar = circle, around = alternates, banner = ad)
}
