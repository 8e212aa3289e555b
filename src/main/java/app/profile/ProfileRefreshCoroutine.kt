/*
 * Runs one of three suspending jobs, picked by which constructor built the object. The first job
 * reloads a repository's categories, matches profiles on a background dispatcher, ranks sponsored
 * ads, counts open job offers and writes everything into the repository's UI state in one update.
 * The second job looks up a packed position for a text and applies it to a field only if the text
 * and density still match. The third job stores a value derived from a node, an anchor and a time
 * on its target, then hands the target a block and an end callback.
 */
package app.profile

import app.engagement.AdTargeting
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.ranking.ScoredItem
import ranking.rankByScore
import sorting.PairComparator
import a3.b
import f3.a
import f3.b
import f3.c

/**
 * kind fixes the branch that invoke runs, and the other fields are reused by each mode, so a
 * field's meaning depends on kind.
 */
class ProfileRefreshCoroutine : suspend (Any?) -> Unit {
    val kind: Int
    val receiver: Any?
    val argument: Any?
    var owner: Any? = null
    var timestamp: Long = 0L
    var state: Any? = null
    var extra: Any? = null

    // Refreshes categories, sponsored ads and profile results for a location
    constructor(locationId: String, self: AdsRepository) {
        kind = 0
        receiver = self
        argument = locationId
    }

    // Resolves an offset for a text in the background and reports it back when still current
    constructor(lookup: q0.m_2, text: String, offset: Long, lastOffset: a3.q0_2, field: q0.o0_2, density: f3.r_2) {
        kind = 1
        owner = lookup
        argument = text
        timestamp = offset
        receiver = lastOffset
        state = field
        extra = density
    }

    /**
     * For the third mode, the job is kept in argument and the time in timestamp.
     */
    constructor(target: s.g3_2, node: s.h_2, anchor: s.c_2, now: Long, job: hf.i1_2) {
        kind = 2
        receiver = target
        state = node
        extra = anchor
        timestamp = now
        argument = job
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val locationId = argument as String
                val repository = receiver as AdsRepository
                val hiddenIds = repository.hiddenIds
                val uiState = repository.uiState
                // categories is replaced first because topCategories and jobCount below read
                // repository.categories.
                repository.categories = repository.categoryRepository.loadCategories(locationId)
                val location = uiState.value.location
                val targeting = AdTargeting(location.latitude, location.longitude, locationId, location.radius)
                val now = System.currentTimeMillis()
                val sponsoredAds = repository.sponsoredCache.loadSponsoredAds()
                // Matching runs on Dispatchers.Default and returns the result list and the
                // featured profiles as a pair.
                val (results, featuredProfiles) = withContext(
                    Dispatchers.Default,
                    ProfileMatchTask(repository, now, targeting, null) as suspend CoroutineScope.() -> Pair<List<Any?>, List<Profile>>
                )
                // Cleared and refilled, so hiddenIds holds only the ids from this refresh,
                // including featured profiles beyond the ten shown.
                hiddenIds.clear()
                hiddenIds.addAll(featuredProfiles.map { it.id })
                // Every ad starts at the same 0.5 score before rankByScore applies
                // SCORE_THRESHOLD.
                val scoredAds = sponsoredAds.map { ScoredItem(it, it.id, 0.5) }
                val rankedAds = rankByScore(scoredAds, AdScorer(repository, now, 0), AdsRepository.SCORE_THRESHOLD, 0.0)
                // Categories with no profiles are dropped and the rest are ordered and capped, so
                // 15 non-empty categories yield 12.
                val topCategories = repository.categories.categoriesById.values
                    .map { it to repository.categories.countFor(it.id) }
                    .filter { it.second > 0 }
                    .sortedWith(PairComparator(12))
                    .take(12)
                // Open job offers: titled and not yet expired
                val jobCount = repository.categories.profiles.sumOf { profile ->
                    profile.offres.count { offre ->
                        offre.titre.isNotBlank() && (offre.expiresAt?.toDate()?.time ?: Long.MAX_VALUE) > now
                    }
                }
                // update applies the copy to the latest state value, so fields this branch does
                // not set are kept.
                uiState.update {
                    it.copy(
                        isLoading = false,
                        results = results,
                        pageSize = 20,
                        resultCount = results.size,
                        topCategories = topCategories,
                        jobCount = jobCount,
                        sponsoredAds = rankedAds,
                        featuredProfiles = featuredProfiles.take(10),
                    )
                }
            }
            1 -> {
                val density = extra as f3.r_2
                val text = argument as String
                val field = state as q0.o0_2
                val lookup = owner as q0.m_2
                val offset = timestamp
                // When the text is empty or a3.q0_2.c(offset) holds, no lookup runs and nothing is
                // applied.
                val result: a3.q0_2? = if (text.length == 0 || a3.q0_2.c(offset)) {
                    null
                } else {
                    val task = OffsetLookupCoroutine(offset, text, null, lookup)
                    // The lookup runs on the context held in lookup.a.
                    withContext(lookup.a, i5.a0_2(lookup, task, null) as suspend CoroutineScope.() -> a3.q0_2?)
                }
                if (result != null) {
                    // The packed value holds two 32-bit halves
                    val packed = result.a
                    // The upper 32 bits give the first coordinate and the lower 32 bits the
                    // second, so packed 0x0000000500000003 gives 5 and 3 before density.n converts
                    // each.
                    val position = a3.h0_2.b(density.n((packed shr 32).toInt()), density.n((packed and 0xffffffffL).toInt()))
                    // The result is dropped unless the position differs from receiver, the field's
                    // text still equals the looked-up text and the field's density is the same
                    // object.
                    if (!a3.q0_2.a(receiver as a3.q0_2, position) && field.n().a.b == text && density === field.b) {
                        field.c.invoke(q0.o0_2.e(field.n().a, position))
                        field.v_3 = a3.q0_2(position)
                    }
                }
            }
            else -> {
                val anchor = extra as s.c_2
                val node = state as s.h_2
                val target = receiver as s.g3_2
                val gestureScope = scope as s.m2_2
                // target.e is set before target.a receives the block and the end callback.
                target.e = s.h_2.R0(node, anchor, timestamp)
                val job = argument as hf.i1_2
                val block = f0.j_2(node, target, job, gestureScope)
                val onEnd = b0.f_2(node, target, anchor, 26)
                target.a(block, onEnd)
            }
        }
    }
}
