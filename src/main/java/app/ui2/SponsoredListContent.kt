/*
 * Draws one row of a profile list: index picks the profile, and when profileIndexes holds that
 * index, a paid ad or placeholder goes above it. Ads rotate through orderedAds by slot number, and
 * each sponsored profile passes an effect keyed by its id. Every callback passed down is cached in
 * the composer and rebuilt only when the SearchViewModel, the click handler or the profile reports
 * a change.
 */
package app.ui2

import app.ads.ProfileAd
import app.database.LocationResult
import app.database.UserLocation
import app.distance.DistanceFormatter
import app.effects.ProfileEffectCoroutine
import app.profile.SearchViewModel
import app.widgets.ProfileCards
import com.evletia.annuairepro242.data.model.PaidAd
import com.evletia.annuairepro242.data.model.Profile
import z0.*

class SponsoredListContent(
        val profiles: List<Profile>,
        val profileIndexes: Map<Int, Int>,
        val onClick: Function1<Any?, Any?>,
        val sponsorState: SearchViewModel,
        val distances: UserLocation,
        val adsByProfile: Map<String, Any?>,
        val orderedAds: z0.k2_2
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, indexValue: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val index = (indexValue as Number).toInt()
        val composer = composerValue as z0.f0_2
        val changed = (changedValue as Number).toInt()
        var dirty: Int
        // dirty gains 4 or 2 from the scope only when bits 6 of changed are clear, and 32 or 16
        // from the index only when bits 0x30 are clear. For example, changed 0 with both checks
        // false gives 2, then 18; 18 and 0x93 is 18, not 146, so the second argument to S is true.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            val profile = profiles[index]
            composer.b0(-403461498)
            // profileIndexes maps a list position to an ad slot; a missing key means this row
            // draws no ad block.
            val adSlot = profileIndexes[index]
            val empty = z0.j_2.a
            if (adSlot != null) {
                composer.b0(-403416301)
                val ordered = orderedAds.value as List<*>
                // The slot wraps around the ad list, so slot 5 with 3 ads picks the ad at position
                // 2. An empty list gives null, and the placeholder is drawn.
                val ad = (if (ordered.isEmpty()) null else ordered[adSlot % ordered.size]) as PaidAd?
                if (ad != null) {
                    composer.b0(125542703)
                    val invalid = composer.h(sponsorState)
                    var onAdShown = composer.P()
                    if (invalid || onAdShown === empty) {
                        onAdShown = f0.t1_2(sponsorState, 3)
                        composer.m0(onAdShown)
                    }
                    HomeComponents.paidAdCard(ad, onClick, onAdShown as Function1<Any?, Any?>, composer, 0, 0)
                    composer.p(false)
                } else {
                    composer.b0(125548466)
                    AdPlaceholders.adPlaceholder(0, composer)
                    composer.p(false)
                }
                // A 4f spacer follows the ad or the placeholder in both cases.
                w.c_2.g(w.e2_2.f(p1.n_2.a, 4f), composer)
            } else {
                composer.b0(-410850659)
            }
            composer.p(false)
            // For a sponsored profile, the cached ProfileEffectCoroutine is passed to z0.p_2.h
            // together with the profile id.
            if (profile.isSponsoredActive()) {
                composer.b0(125554178)
                val profileId = profile.id
                val invalid = composer.h(sponsorState) or composer.h(profile)
                var effect = composer.P()
                if (invalid || effect === empty) {
                    effect = ProfileEffectCoroutine(sponsorState, profile, null, 14)
                    composer.m0(effect)
                }
                z0.p_2.h(profileId, effect as Function2<Any?, Any?, Any?>, composer)
            } else {
                composer.b0(-410850659)
            }
            composer.p(false)
            val location = DistanceFormatter.describe(profile, distances) as? LocationResult
            // The divider appears only when index is above 0 and no ad slot was drawn, so row 0
            // and rows with an ad get none.
            if (index > 0 && adSlot == null) {
                composer.b0(125564916)
                ProfileCards.itemDivider(0, composer)
            } else {
                composer.b0(-410850659)
            }
            composer.p(false)
            // A profile with no entry in adsByProfile passes null to the card.
            val profileAd = adsByProfile[profile.id] as ProfileAd?
            val distanceLabel = if (location != null) location.distanceLabel else null
            val clickHandler = onClick
            val invalidClick = composer.f(clickHandler) or composer.h(profile)
            var onProfileClick = composer.P()
            if (invalidClick || onProfileClick === empty) {
                onProfileClick = ProfileClickLambda(clickHandler, profile, 5)
                composer.m0(onProfileClick)
            }
            // onAction is cached under the same view model and profile checks as the effect, so a
            // row reuses one action lambda until either changes.
            val invalidAction = composer.h(sponsorState) or composer.h(profile)
            var onAction = composer.P()
            if (invalidAction || onAction === empty) {
                onAction = ProfileActionLambda(12, sponsorState, profile)
                composer.m0(onAction)
            }
            ProfileCards.profileCard(profile, profileAd, distanceLabel, onProfileClick as Function0<Any?>, onAction as Function1<Any?, Any?>, null, composer, 0, 32)
            composer.p(false)
        } else {
            composer.V()
        }
        return Unit
    }
}
