/*
 * Scores visible, de-duplicated profiles against a free-text query, using a BM25-style idf over
 * weighted token groups. The constructor builds the entries, a document-frequency table, the
 * vocabulary and its normalized forms once. For each query term, findSimilarTerms finds vocabulary
 * variants with fixed scores, and rank scales these by idf and keeps the best weighted hit per
 * term in each entry. Entries covering too few query terms are dropped unless their membership
 * list contains a name the analyzer suggests. The remaining relevances go to ScoreFunction with
 * signals and proximity, and the results are sorted by EntryComparator.
 */
package app.ranking

import app.engagement.ProfileStats
import com.evletia.annuairepro242.data.model.Profile
import app.ranking.SearchTextUtils.normalize2
import app.ranking.SearchTextUtils.tokenize
import util.dis
import util.normalizeWord
import kotlin.math.abs
import kotlin.math.ln

/**
 * Classement des profils pour une recherche.
 *
 * On indexe des groupes pondérés : nom, catégories, tags, quartier et secteurs.
 *
 * Les variantes viennent du vocabulaire local : forme normalisée identique, préfixe
 * et voisins proches par distance d'édition. La dernière saisie, si elle est partielle,
 * accepte des préfixes plus courts et une comparaison sur la fin des termes.
 */
internal class ProfileRanker(profiles: List<Profile>, val analyzer: CategoryIndex, val membership: Map<String, List<String>>) {

    /**
     * distinctBy keeps the first profile for each id, and hidden profiles are dropped before
     * indexing, so neither affects document frequencies.
     */
    private val entries = profiles.distinctBy { it.id }.filter { !it.isHidden }.map { profile ->
        ProfileEntry(profile, listOf(
            profile.name.tokenize() to PROFILE_NAME_BOOST,
            profile.categories.flatMap { it.tokenize() } to CATEGORY_BOOST,
            profile.tags.flatMap { it.tokenize() } to TAG_BOOST,
            profile.district.tokenize() to DISTRICT_BOOST,
            profile.secteur.tokenize() to SECTEUR_BOOST
        ))
    }
    private val documentFrequency = HashMap<String, Int>().apply {
        // Tokens from all groups are collapsed into a set, so each entry adds at most 1 to a
        // term's count.
        for (e in this@ProfileRanker.entries) for (t in e.groups.flatMap { it.first }.toSet()) put(t, getOrDefault(t, 0) + 1)
    }
    private val vocabulary = documentFrequency.keys.toList()
    private val normalizedTerms = vocabulary.associateWith { it.normalizeWord() }

    private fun idf(term: String): Double {
        val n = entries.size.toDouble()
        val df = documentFrequency[term]?.toDouble() ?: 0.0
        // With 10 entries and a term found in 2, idf = ln(8.5/2.5 + 1) = ln(4.4) ≈ 1.48; an
        // unindexed term (df 0) gets ln(22) ≈ 3.09. The +1 keeps the result positive even when df
        // exceeds half of n.
        return ln((n - df + 0.5) / (df + 0.5) + 1)
    }

    /** Remplace chaque mot inconnu du vocabulaire par sa variante la mieux notée ; null si aucun mot ne change. */
    private fun expandQuery(query: String): String? {
        var changed = false
        val expanded = query.normalize2().split(*charArrayOf()).filter(String::isNotBlank).map { word ->
            val stem = word.tokenize().firstOrNull()
            // A word is kept as typed when it has no token, is already indexed, or is a prefix of
            // at least 3 characters of some vocabulary term.
            if (stem == null || stem in documentFrequency || vocabulary.any { it.startsWith(stem) && stem.length >= 3 }) return@map word
            // Exact hits (score 1.0) are excluded, so only real replacements count; the highest
            // score wins, and ties go to the more frequent term.
            val candidate = findSimilarTerms(stem).filterValues { it < 1.0 }.maxWithOrNull(compareBy(Map.Entry<String, Double>::value).thenBy { documentFrequency[it.key] ?: 0 })?.key
            candidate?.also { changed = true } ?: word
        }
        return expanded.joinToString(" ").takeIf { changed }
    }

    private fun findSimilarTerms(term: String, partialLastWord: Boolean = false): HashMap<String, Double> {
        val out = HashMap<String, Double>().apply { if (term in documentFrequency) put(term, 1.0) }
        val norm = term.normalizeWord()
        // The edit budget grows with normalized length: 7 or more characters allow 2 edits, 4 to 6
        // allow 1, and shorter words get no fuzzy match.
        val fuzzyDis = if (norm.length >= 7) 2 else if (norm.length >= 4) 1 else 0
        val containMin = if (partialLastWord) 2 else 3
        for (t in vocabulary) {
            if (t == term) continue
            val ct = normalizedTerms.getValue(t)
            // Only the first matching branch applies to each term, and keepMax never lowers an
            // existing score.
            when {
                norm.length >= 3 && ct == norm -> out.keepMax(t, SYNONYM_SCORE)
                term.length >= containMin && t.startsWith(term) -> out.keepMax(t, VARIANT_SCORE)
                fuzzyDis > 0 && abs(ct.length - norm.length) <= fuzzyDis && dis(fuzzyDis, norm, ct) <= fuzzyDis -> out.keepMax(t, MIN_SCORE)
                // Compares the word with the same-length end of a longer vocabulary term, allowing
                // one edit.
                partialLastWord && norm.length >= 4 && ct.length > norm.length && dis(1, norm, ct.takeLast(norm.length)) <= 1 -> out.keepMax(t, PARTIAL_SCORE)
            }
        }
        return out
    }

    fun rank(
        query: String,
        signals: Map<String, ProfileStats> = emptyMap(),
        proximity: (String) -> Number = { 0 },
        nearbyMembershipRequired: Boolean = false,
        limit: Int
    ): List<Any> {
        // distinct keeps a repeated word from counting twice toward pertinence.
        val queryTerms = query.tokenize().distinct()
        if (queryTerms.isEmpty()) return emptyList()
        // Only the last term gets partial-word matching, and only when nearbyMembershipRequired is
        // true.
        val similarTerms = queryTerms.mapIndexed { i, term -> findSimilarTerms(term, nearbyMembershipRequired && i == queryTerms.lastIndex) }
        // A variant scored 0.8 with idf 2 contributes 1.6 before the group weight is applied.
        val scaledSimilarTerms = similarTerms.map { terms -> HashMap<String, Double>(terms.size).also { scaled -> terms.forEach { (term, score) -> scaled[term] = score * idf(term) } } }
        val suggestedNames = (analyzer.suggest(query) + expandQuery(query)?.let(analyzer::suggest).orEmpty()).toSet()
        val relevanceById = HashMap<String, Double>()
        for (entry in entries) {
            var queryScore = 0.0
            var matchedTerms = 0
            for (expandedTerms in scaledSimilarTerms) {
                var termScore = 0.0
                // Only the strongest group hit counts for each query term, so matching in several
                // groups is not summed.
                for ((terms, weight) in entry.groups) for (term in terms) {
                    val expandedWeight = (expandedTerms[term] ?: continue) * weight
                    if (expandedWeight > termScore) termScore = expandedWeight
                }
                if (termScore > 0) { queryScore += termScore; matchedTerms++ }
            }
            val pertinence = matchedTerms.toDouble() / queryTerms.size
            val matchedB = suggestedNames.isNotEmpty() && membership[entry.profile.id].orEmpty().any(suggestedNames::contains)
            if (pertinence < MIN_PERTINENCE && !matchedB) continue
            // With 2 of 3 words matched, pertinence is 0.667, which passes the 0.5 floor, and the
            // score is 0.444 × queryScore; partial coverage is penalized quadratically.
            var s = pertinence * pertinence * queryScore
            // Bonus d'appartenance : moyenne des idf (au moins 1) des termes de la requête.
            if (matchedB) s = MEMBER_BONUS * queryTerms.sumOf { idf(it).coerceAtLeast(1.0) } / queryTerms.size + s
            val normalizedName = entry.profile.name.normalize2()
            // The name boost is applied after the membership bonus, so it multiplies that bonus
            // too.
            if (query.normalize2().let { it.length >= 3 && normalizedName.startsWith(it) }) s *= NAME_EXACT_BOOST
            if (s > 0) relevanceById[entry.profile.id] = s
        }
        // Returning early avoids max() throwing on an empty collection.
        if (relevanceById.isEmpty()) return emptyList()
        val maxRelevance = relevanceById.values.max()
        return entries.asSequence()
            .filter { it.profile.id in relevanceById }
            .map(ScoreFunction(signals, relevanceById, proximity, maxRelevance))
            .sortedWith(EntryComparator(3))
            .take(limit)
            .toList()
    }

    companion object {
        /** Groupes du profil : nom, catégories, tags, quartier, secteurs. */
        private const val PROFILE_NAME_BOOST = 3.0
        private const val CATEGORY_BOOST = 3.0
        private const val TAG_BOOST = 2.0
        private const val DISTRICT_BOOST = 1.5
        private const val SECTEUR_BOOST = 1.0

        /** Pertinence minimale (part des mots de la requête touchés). */
        private const val MIN_PERTINENCE = 0.5
        private const val MEMBER_BONUS = 3.0

        /** Boost si le nom du profil commence par la requête. */
        private const val NAME_EXACT_BOOST = 1.5

        /** Scores des variantes de termes trouvées dans le vocabulaire. */
        private const val SYNONYM_SCORE = 0.85
        private const val VARIANT_SCORE = 0.8
        private const val MIN_SCORE = 0.6
        private const val PARTIAL_SCORE = 0.5

        /**
         * Stores the score only if it beats the current one, treating an absent term as 0.
         */
        private fun HashMap<String, Double>.keepMax(term: String, score: Double) { if (score > (get(term) ?: 0.0)) put(term, score) }
    }
}
