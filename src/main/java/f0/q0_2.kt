/*
 * Holds five suspend bodies selected by kind, each reading its inputs from receiver and the three
 * arguments cast to the types that kind expects. Kind 0 launches two child jobs in the scope given
 * to invoke, kind 1 sends a confirm request through WhatsAppVerifier and parses the reply, and
 * kind 2 renders a poster. Kind 3 ranks candidate profiles into a list of at most ten, and kind 4
 * navigates to a pending route.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f0

import app.engagement.EngagementStore
import app.engagement.EngagementSyncManager
import app.engagement.FreshnessComparator
import app.engagement.ProfileJob
import app.engagement.ProfileScoring
import app.engagement.ProfileStats
import app.engagement.RankComparator
import app.engagement.ScoredProfile
import app.engagement.UserPlace
import android.content.Context
import com.evletia.annuairepro242.data.model.Profile
import app.poster.CardData
import app.poster.PosterRenderer
import app.directory2.EngagementState
import app.directory2.WhatsAppVerifier
import app.ui.ActionCallbacks
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.ui2.FetchContestedContinuation
import org.json.JSONObject
import app.nav3.navigateTo

class q0_2(var receiver: Any?, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, completion: Continuation<*>?, val kind: Int) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    constructor(store: j2.a0_2, stage: q1_2, state: q0.o0_2, completion: Continuation<*>?) : this(null, store, stage, state, completion, 0)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            // Both jobs share the same store; the first is p0_2 kind 0 with the stage.
            0 -> { result.getOrThrow(); val scope = receiver as hf.c0_2; val store = firstArg as j2.a0_2; hf.f0_2.y(scope, null, p0_2(store, secondArg as q1_2, null, 0), 1); hf.f0_2.y(scope, null, ProfileJob(store, thirdArg as q0.o0_2, null, 5), 1); Unit }
            // The body carries id, poll and the install id, whose value is cast to String;
            // thirdArg goes to request as its fourth argument.
            1 -> { result.getOrThrow(); val verifier = receiver as WhatsAppVerifier; val id = firstArg as String; val poll = secondArg as String; verifier.parseResponse(verifier.request("POST", "/otp/wa/confirm", JSONObject().put("id", id).put("poll", poll).put("install", verifier.installId.value as String), thirdArg as String)) }
            2 -> { result.getOrThrow(); val context = receiver as Context; val fileName = q.n_2.q(firstArg as String, "-statut.png"); val card = secondArg as CardData; val callback = FetchContestedContinuation(context, card, thirdArg as z0.v0_2, 1); PosterRenderer.render(context, fileName, ActionCallbacks(1, callback)) }
            3 -> {
                result.getOrThrow()
                val candidates = (secondArg as z0.v0_2).value as List<*>
                val store = receiver as EngagementStore
                val place = firstArg as UserPlace
                val stats = ((thirdArg as z0.v0_2).value as EngagementState).profileStats
                val now = System.currentTimeMillis()
                // No candidates yields an empty list before the store is read at all.
                if (candidates.isEmpty()) {
                    emptyList<Profile>()
                } else {
                    val unique = candidates.distinctBy { (it as Profile).id }
                    // Blend engagement, proximity, quality, rating and freshness into one score.
                    val scored = unique.map { item ->
                        val profile = item as Profile
                        // Without stats, quality -1.0 fails the check below and rating 1.0 adds
                        // about 0.024, since (1.0 - 0.8) / 0.85 is about 0.235, times 0.1.
                        val stat = (stats as Map<*, *>)[profile.id] as ProfileStats? ?: ProfileStats(-1.0, 1.0)
                        val engagement = ProfileScoring.engagementScore(profile, store, now)
                        val base = ProfileScoring.proximityScore(profile, place) * 0.2 + 0.45 * engagement
                        var quality = stat.quality
                        var freshness = 0.0
                        // The negated test also sends a NaN quality to defaultQuality.
                        if (!(quality >= 0.0)) quality = ProfileScoring.defaultQuality(profile)
                        val withQuality = quality * 0.15 + base
                        // Rating maps linearly onto 0..1 between 0.8 and 1.65; for example 1.225
                        // gives 0.5 and adds 0.05.
                        val withRating = o9.b_2.g((stat.rating - 0.8) / 0.85, 0.0, 1.0) * 0.1 + withQuality
                        val createdAt = profile.createdAt
                        if (createdAt != null) {
                            // Age in milliseconds is divided by 8.64E07 and by 14, so a profile
                            // created 7 days ago scores 0.5 and one older than 14 days scores 0.
                            freshness = o9.b_2.g(1.0 - (now - createdAt.toDate().time) / 8.64E07 / 14.0, 0.0, 1.0)
                        }
                        var score = freshness * 0.1 + withRating
                        // Profiles the store reports on cooldown keep 60 percent of their score.
                        if (store.isOnCooldown(profile.id, now)) score *= 0.6
                        ScoredProfile(profile, score, engagement)
                    }
                    val ranked = scored.sortedWith(RankComparator(3))
                    // Read while synchronized on store.history; an empty history turns exploration
                    // off.
                    val empty = synchronized(store.history) { store.history.isEmpty() }
                    val exploreSlots = if (!empty) {
                        // (10 * 0.15).toInt() truncates 1.5 to 1, so a non-empty history gives one
                        // exploration slot.
                        val slots = (10 * 0.15).toInt()
                        if (slots < 1) 1 else slots
                    } else {
                        0
                    }
                    // Exploration candidates have engagement below 0.1 and are ordered by
                    // FreshnessComparator before exploreSlots is applied.
                    val lowEngagement = ranked.filter { it.engagement < 0.1 }
                    val explore = je.m_2.F0(lowEngagement.sortedWith(FreshnessComparator(now)), exploreSlots)
                    // Exploration picks are removed from the regular ranking by profile id, so
                    // none appears twice.
                    val regular = ranked.filter { candidate -> explore.none { (it as ScoredProfile).profile.id == candidate.profile.id } }
                    // Every fourth slot takes an exploration pick while any remain.
                    val mixed = ArrayList<ScoredProfile>()
                    val regularIterator = regular.iterator()
                    val exploreIterator = explore.iterator()
                    // With ten slots, indices 3 and 7 go to exploration when a pick remains; once
                    // regular runs out, exploration fills the rest.
                    while (mixed.size < 10 && (regularIterator.hasNext() || exploreIterator.hasNext())) {
                        mixed.add(if ((mixed.size + 1) % 4 == 0 && exploreIterator.hasNext()) exploreIterator.next() as ScoredProfile else (if (regularIterator.hasNext()) regularIterator.next() else exploreIterator.next()) as ScoredProfile)
                    }
                    val profiles = mixed.map { it.profile }
                    val remaining = je.m_2.N0(profiles)
                    val ordered = ArrayList<Any?>()
                    while (!remaining.isEmpty()) {
                        val recentCategories = je.m_2.G0(2, ordered).map { item ->
                            val profile = item as Profile
                            // When ef.k_2.B0 accepts the first category, secteur is used instead;
                            // the comparison below applies the same rule to each candidate.
                            var category = (je.m_2.q0(profile.categories) as String?) ?: ""
                            if (ef.k_2.B0(category)) category = profile.secteur
                            je.z_2.E(category)
                        }
                        // Avoid a third profile in a row from the same category.
                        var index = remaining.indexOfFirst { item ->
                            val profile = item as Profile
                            // A profile qualifies unless exactly two recent categories were found
                            // and all of them match its own.
                            recentCategories.size != 2 || !recentCategories.all { category ->
                                var own = (je.m_2.q0(profile.categories) as String?) ?: ""
                                if (ef.k_2.B0(own)) own = profile.secteur
                                category == je.z_2.E(own)
                            }
                        }
                        // When every remaining profile would repeat the category, the first one is
                        // taken anyway, so each pass still removes one item.
                        if (index < 0) index = 0
                        ordered.add(remaining.removeAt(index))
                    }
                    ordered
                }
            }
            else -> { result.getOrThrow(); val route = receiver as String?; if (route != null && (firstArg as String) != "splash") { (secondArg as EngagementSyncManager).pendingRoute.k(null); navigateTo(thirdArg as h5.y_2, route) }; Unit }
        }
    }
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        // Only kind 0 stores the invoke value, used as the launch scope, in receiver; the other
        // kinds keep their captured receiver.
        0 -> { val job = q0_2(firstArg as j2.a0_2, secondArg as q1_2, thirdArg as q0.o0_2, completion); job.receiver = value; job }
        1 -> q0_2(receiver, firstArg, secondArg, thirdArg, completion, 1)
        2 -> q0_2(receiver, firstArg, secondArg, thirdArg, completion, 2)
        3 -> q0_2(receiver, firstArg, secondArg, thirdArg, completion, 3)
        else -> q0_2(receiver, firstArg, secondArg, thirdArg, completion, 4)
    }
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> { (create(p1, p2 as Continuation<*>) as q0_2).invokeSuspend(Result.success(Unit)); Unit }
        1 -> (create(p1, p2 as Continuation<*>) as q0_2).invokeSuspend(Result.success(Unit))
        2 -> (create(p1, p2 as Continuation<*>) as q0_2).invokeSuspend(Result.success(Unit))
        3 -> (create(p1, p2 as Continuation<*>) as q0_2).invokeSuspend(Result.success(Unit))
        else -> { (create(p1, p2 as Continuation<*>) as q0_2).invokeSuspend(Result.success(Unit)); Unit }
    }
}
