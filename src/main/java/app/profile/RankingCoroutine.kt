/*
 * Builds the location feed. Organic profiles are deduplicated and scored from interest, proximity,
 * quality, trust, freshness and exposure. They are then sorted into sections and interleaved by
 * section quota, and sponsored profiles are merged in at computed slot positions. A helper shrinks
 * star ratings toward a prior for the TOP section. The update check stores a fetched remote
 * version in preferences and clears isChecking however it ends.
 */
package app.profile

import app.engagement.ExposureTracker
import app.engagement.ProfileScoring
import app.engagement.UserPlace
import app.filters.SectorRecencyPredicate
import app.ranking.BadgeType
import app.ranking.EntryComparator
import app.ranking.FeedItem
import app.ranking.ProfileMatch
import app.ranking.ScoredItem
import app.ranking.SearchTextUtils
import app.ranking.SectionQuota
import app.ranking.SectionType
import app.scoring.recencyBoost
import app.scoring.recentPenalty
import app.ui2.ProfileAction4
import app.ui2.SortingComparator
import app.update.UpdateChecker
import com.evletia.annuairepro242.data.model.Profile
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.sqrt

internal suspend fun LocationViewModel.rankProfiles(
    nowMs: Long,
    place: UserPlace
): Pair<List<FeedItem>, List<Profile>> {
    // ── Séparer sponsorisés et organiques ─────────────────────────
    val sponsoredCards = cityFilter.all
        .filter { it.isSponsoredActive && !it.isHidden }
    val organicCache = cityFilter.all
        .filter { !it.isSponsoredActive }
    val now       = nowMs
    val signals   = cityFilter.signals
    val isNew     = cityFilter.isNew
    val exposure = exposure
    val sessionStart = LocationViewModel.startTime
    val nowTs = nowMs

    // ── Dédup ─────────────────────────────────────────────────────
    val seenIds = HashSet<String>()
    // Dedup runs before the hidden filter, so the first copy of an id decides: if that copy is
    // hidden, later copies of the same id are dropped too.
    val filteredOut = organicCache
        .filter { seenIds.add(it.id) }
        .filter { !it.isHidden }

    // ── Ranking ──────────────────────────────────────────────────
    val organicFeed = if (filteredOut.isEmpty()) emptyList() else {
        // Somme totale d'exposition (terme d'exploration)
        val totalExp = synchronized(exposure) {
            // Total decayed exposure over every tracked id, summed while holding the exposure
            // lock; it feeds each profile's exploration term.
            exposure.scores.values.sumOf {
                ExposureTracker.decayedScore(it, nowTs)
            }
        }

        // Score final par profil
        val matches = filteredOut.map { p ->
            val sig           = signals[p.id]
            val interestScore = ProfileScoring.interestScore(p, engagement, now).coerceIn(0.0, 1.0)
            val proximityScore_ = ProfileScoring.locationScore(p, place).coerceIn(0.0, 1.0)
            // A signal score below zero counts as absent and falls back to completeness.
            val qualityScore  = sig?.score?.takeIf { it >= 0.0 }
                ?: ProfileScoring.completenessScore(p)
            // Maps confidence 0.8..1.65 onto 0..1; a missing signal counts as confidence 1.0,
            // giving about 0.235.
            val trustScore = (((sig?.confidence ?: 1.0) - 0.8) / 0.85).coerceIn(0.0, 1.0)
            val ageDays = p.createdAt?.let { (nowTs - it.toDate().time) / 86_400_000.0 }
            // The first matching case wins, so ph- or imp_ ids get no freshness even when listed
            // as new, and a future or missing creation date gives 0. Example: 10 days old gives
            // exp(-1) ≈ 0.37.
            val freshness = when {
                p.id.startsWith("ph-") || p.id.startsWith("imp_") -> 0.0
                isNew.contains(p.id) -> 1.0
                ageDays != null && ageDays >= 0 -> exp(-ageDays / 10.0)
                else -> 0.0
            }
            // Example: nI 3 gives a multiplier of 1 / (2 × 0.35 + 1) ≈ 0.59, while nI at or below
            // 1 leaves the score unchanged.
            val nI        = exposure.scoreOf(p.id, nowTs)
            // Atténuation pour les profils déjà exposés plus d'une fois
            val exposureMultiplier = 1.0 / (max(0.0, nI - 1.0) * 0.35 + 1.0)
            // Rarely shown profiles gain more. With totalExp ≈ 6.39 (ln 7.39 = 2) and nI 0, the
            // boost is sqrt(2) × 0.12 ≈ 0.17; it is 0 when nothing has been exposed.
            val explorationBoost   = sqrt(ln(totalExp + 1.0) / (nI + 1.0)) * 0.12
            // The five weights sum to 1.0, so without the boost the raw score stays within 0..1 as
            // long as quality does.
            val finalScoreRaw      = (interestScore * 0.40
                    + proximityScore_ * 0.20
                    + qualityScore * 0.15
                    + trustScore * 0.10
                    + freshness * 0.15
                    + explorationBoost)

            val finalScoreRest = finalScoreRaw * exposureMultiplier

            var scorePenalized = finalScoreRest
            // Recently viewed profiles lose 40 % of their score.
            if (engagement.isContacted(p.id, now)) scorePenalized *= 0.6

            // Dividing by 0.08 rescales the score, so 0.5 becomes 6.25, before recencyBoost is
            // added. The interleaving loop divides recentPenalty by the same 0.08 to stay on this
            // scale.
            val primaryScore = scorePenalized / 0.08 + recencyBoost(p.id, sessionStart)

            val isNewUser  = nI < 0.5 || freshness > 0.5
            val isFresh    = freshness > 0.5

            // Catégorie et secteur principaux du profil
            val primaryCat = cityFilter.membership[p.id]?.firstOrNull() ?: ""
            // Category and sector both come from the first membership entry; an unknown id or
            // category yields an empty string.
            val primarySectorId = cityFilter.membership[p.id]?.firstOrNull()
                ?.let { cityFilter.categories[it]?.sectorId } ?: ""
            ProfileMatch(p, primaryScore, interestScore, proximityScore_,
                isNewUser, isFresh, primaryCat, primarySectorId)
        }

        // ── Assignation aux sections ─────────────────────────────────────
        val sectionBuckets = SectionType.entries.associateWith { mutableListOf<ProfileMatch>() }
        // Buckets are filled in EntryComparator(2) order, so the 12-candidate window below looks
        // at the head of that order; the first matching rule picks the section.
        for (m in matches.sortedWith(EntryComparator(2))) {
            val target = when {
                m.isFeatured                          -> SectionType.NEW
                m.secondaryScore >= 0.30              -> SectionType.FOR_YOU
                m.tertiaryScore >= 0.70               -> SectionType.NEAR
                // Example: 4.8 stars over 10 reviews gives a Bayesian 4.4 and qualifies, but over
                // 3 reviews it gives only 4.05.
                m.profile.reviewCount >= 3 && m.profile.rating.toDouble().bayesRating(m.profile.reviewCount) >= 4.2 -> SectionType.TOP
                else                                  -> if (m.isSponsored) SectionType.DISCOVER else SectionType.OTHER
            }
            sectionBuckets[target]!!.add(m)
        }

        // ── Interleaving quota-proportionnel ─────────────────────────────
        val sectionsUsed  = SectionType.entries.associateWith { 0 }.toMutableMap()
        val feedItems     = mutableListOf<FeedItem>()
        val recentWindow  = ArrayDeque<ProfileMatch>()
        val recentSectors = ArrayDeque<String>()

        // Each pass moves exactly one match into the feed, so the loop ends after as many passes
        // as there are matches.
        while (sectionBuckets.values.any { it.isNotEmpty() }) {
            val available    = SectionType.entries.filter { sectionBuckets[it]!!.isNotEmpty() }
            val totalWeight  = available.sumOf { it.weight }
            val feedSoFar    = feedItems.size
            val quota        = SectionQuota(totalWeight = totalWeight, feedSoFar = feedSoFar, sectionsUsed = sectionsUsed)
            // Feed size and sectionsUsed go into the quota on every pass, so section order shifts
            // as sections are drawn from.
            val sectionOrder = available.sortedWith(SortingComparator(quota, 8))

            var selectedSection: SectionType? = null
            var selectedMatch: ProfileMatch? = null

            for (section in sectionOrder) {
                val bucket = sectionBuckets[section]!!
                // The first section whose filtered window is non-empty wins, and it gives up the
                // candidate whose score, minus its penalty against the last three picks, is
                // highest.
                val best = bucket.asSequence()
                    .filter(SectorRecencyPredicate(recentSectors))
                    .take(12)                                               // fenêtre de 12 candidats
                    .maxByOrNull { it.primaryScore - recentPenalty(it, recentWindow) / 0.08 }
                if (best != null) { selectedSection = section; selectedMatch = best; break }
            }

            // Reached when the sector filter rejects every windowed candidate; the loop condition
            // guarantees some bucket entry exists, so first() always has an element.
            if (selectedMatch == null) {
                val allCandidates = sectionOrder.flatMap { section ->
                    sectionBuckets[section]!!.map { section to it }
                }.sortedWith(
                    SortingComparator(recentSectors, 7).thenByDescending {
                        (it as Pair<*, ProfileMatch>).second.primaryScore
                    }
                )
                val nextSection = allCandidates.first().first
                val nextMatch = allCandidates.first().second
                selectedSection = nextSection
                selectedMatch = nextMatch
            }

            val section = selectedSection!!
            val match   = selectedMatch!!

            // Removing and counting the pick keeps the next quota in step with what the feed
            // already holds.
            sectionBuckets[section]!!.remove(match)
            sectionsUsed[section] = sectionsUsed[section]!! + 1

            val badge = when (section) {
                SectionType.FOR_YOU    -> BadgeType.FOR_YOU
                SectionType.NEW        -> BadgeType.NEW
                SectionType.NEAR       -> BadgeType.NEAR
                SectionType.TOP        -> BadgeType.TOP
                SectionType.DISCOVER,
                SectionType.OTHER      -> if (match.profile.reviewCount >= 3 && match.profile.rating >= 4.0f)
                    BadgeType.TOP else BadgeType.DISCOVER
            }
            feedItems += FeedItem(match.profile, badge)
            recentWindow.addLast(match)
            // Only the last three picks feed recentPenalty, and only the last nine categories feed
            // the sector filter.
            if (recentWindow.size  > 3) recentWindow.removeFirst()
            recentSectors.addLast(match.category)
            if (recentSectors.size > 9) recentSectors.removeFirst()
        }
        feedItems
    }

    // ── Feed sponsorisé (distinct) ──────────────────────────────────────
    val sponsoredScored = sponsoredCards.map { p ->
        ScoredItem(
            item = p,
            itemId = p.id,
            score = ProfileScoring.interestScore(p, engagement, now) * 0.60
                    + ProfileScoring.locationScore(p, place) * 0.40
        )
    }
    // Sponsored cards use the id as their category and are scored 60 % interest and 40 % location,
    // then narrowed by selectDiverse.
    val sponsoredProfiles = SearchTextUtils.selectDiverse<Profile>(sponsoredScored, SponsoredScoreLookup(this, nowMs, 1), LocationViewModel.startTime, 0.0)

    val total = organicFeed.size + sponsoredProfiles.size
    val slots = if (total <= 0) emptyList() else {
        // Slot positions start at 1 and advance through ProfileAction4 until the ProfileAction4
        // bound on total stops them; an empty feed gets no slots.
        generateSequence(1) { ProfileAction4(6, 4)(it) as Int? }.takeWhile { ProfileAction4(total, 5)(it) as Boolean }.toList()
    }

    // The slot count caps how many sponsored items appear, while the returned pair still carries
    // the full sponsoredProfiles list.
    val sponsoredFeedItems = sponsoredProfiles.take(slots.size).map { FeedItem(it, BadgeType.SPONSORED) }
    val mixedFeed = SearchTextUtils.interleave(organicFeed, sponsoredFeedItems, slots)

    return Pair(mixedFeed, sponsoredProfiles)
}

// Note bayésienne : a priori de 5 avis à 3,6
private fun Double.bayesRating(reviewCount: Int): Double {
    val count = reviewCount.coerceAtLeast(0).toDouble()
    // Adds 5 phantom reviews worth 18 stars. Example: 4.0 over 5 reviews gives (20 + 18) / 10 =
    // 3.8, and no reviews gives 3.6.
    return (coerceIn(0.0, 5.0) * count + 18.0) / (count + 5.0)
}

internal suspend fun UpdateChecker.checkAndStore(nowMs: Long) {
    try {
        // runCatching turns any fetch failure into null, so failures take the else branch instead
        // of escaping.
        val remote = runCatching { fetchRemoteVersion() }.getOrNull()

        if (remote != null) {
            // All four keys are applied in one edit, and checkUpdate runs only after a successful
            // fetch has been stored.
            prefs.edit()
                .putLong("upd_checked_at", nowMs)
                .putString("upd_version",  remote.version)
                .putString("upd_url",      remote.url)
                .putString("upd_note",     remote.note)
                .apply()
            checkUpdate()
        } else {
            // Échec : antidate le dernier contrôle de 18 h
            prefs.edit().putLong("upd_checked_at", nowMs - 64_800_000L).apply()
        }
    } finally {
        // Clearing isChecking in finally covers every exit, including an exception thrown by
        // checkUpdate.
        updating = false
    }
}
