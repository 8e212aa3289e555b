/*
 * Runs a search for the view model's current query and publishes results and sponsored ads into
 * its state. The search engine is tried first. If it fails or finds no profiles, a filtered
 * repository search is used instead, and its failure ends in an error message. Otherwise the
 * matches are ranked off the main thread, and active paid ads are ordered by a seeded diverse
 * selection before the view model is notified. suggestSelection asks a TextClassifier for
 * selection bounds, and from API 31 it also asks for the classification in the same call.
 */
package app.profile

import android.os.Build
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.compose.ui.text.TextRange
import app.ranking.RankingContext
import app.ranking.ScoredItem
import app.ranking.SearchTextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.gesture.g_2
import app.gesture.m_2

class AdLoadCoroutine {

    suspend fun loadResults(viewModel: SearchViewModel) {
        val uiState = viewModel.mutableUiState
        uiState.value = uiState.value.copy(isLoading = true, error = null)
        viewModel.currentPage = 1
        // runCatching turns any search engine exception into null, so a failure and an empty
        // result both take the repository path below.
        val matches = runCatching {
            viewModel.searchEngine.search(uiState.value.query)
        }.getOrNull()
        // No match from the search engine: fall back to a plain repository search
        if (matches == null || matches.profiles.isEmpty()) {
            // Cleared so a ranking from an earlier query is not kept next to fallback results.
            viewModel.rankedProfiles = null
            try {
                val profiles = viewModel.profileRepository.searchProfiles(
                    uiState.value.category,
                    uiState.value.query,
                )
                uiState.value = uiState.value.copy(
                    results = viewModel.applyFilters(profiles, false),
                    isLoading = false,
                    page = 1,
                )
            } catch (_: Exception) {
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    error = "Impossible de charger les résultats. Vérifiez votre connexion.",
                )
            }
            // Returning here means the fallback path leaves sponsoredAds unchanged and never calls
            // onResultsUpdated.
            return
        }
        val location = uiState.value.location
        val rankingContext = RankingContext(
            location.latitude,
            location.longitude,
            uiState.value.query,
            location.city,
        )
        // The same seed and timestamp feed both the profile ranking and the ad ordering.
        val seed = SearchSession.seed
        val now = System.currentTimeMillis()
        val ads = viewModel.paidAdRepository.getActiveAds()
        // Ranking runs on the Default dispatcher so the CPU work stays off the main thread.
        viewModel.rankedProfiles = withContext(Dispatchers.Default) {
            ProfileRanking.rank(matches, viewModel, seed, rankingContext, now)
        }
        val sponsoredAds = viewModel.sponsoredAds
        // Every ad gets the same 0.5 score, so the comparator and seed alone decide their order.
        val scored = ads.map { ad -> ScoredItem(ad, ad.id, 0.5) }
        val ranked = SearchTextUtils.selectDiverse(scored, AdScoreComparator(viewModel, now), seed, 0.0)
        sponsoredAds.value = ranked
        // Called only after both rankedProfiles and sponsoredAds hold the new values.
        viewModel.onResultsUpdated()
    }

    suspend fun suggestSelection(
        classifier: TextClassifier,
        text: CharSequence,
        range: TextRange,
        selectionBehaviors: m_2,
    ): TextRange {
        val builder = TextSelection.Request.Builder(text, range.start, range.end)
            .setDefaultLocales(selectionBehaviors.b())
        // setIncludeTextClassification exists only from API 31.
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setIncludeTextClassification(true)
        }
        val result = classifier.suggestSelection(builder.build())
        val selection = TextRange(result.selectionStartIndex, result.selectionEndIndex)
        // Without a bundled classification, it has to be requested separately
        if (Build.VERSION.SDK_INT < 31 || result.textClassification == null) {
            m_2.a(selectionBehaviors, text, selection, classifier)
            return selection
        }
        // The bundled classification is used directly, which saves a second classifier call; the
        // null check above covers the !! below.
        selectionBehaviors.e.withLock {
            val textClassification: TextClassification = result.textClassification!!
            selectionBehaviors.g.value = g_2(text, selection, textClassification)
        }
        return selection
    }
}
