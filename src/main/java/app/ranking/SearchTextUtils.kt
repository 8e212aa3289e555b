package app.ranking

import util.boostFor
import java.text.Normalizer
import java.util.Locale
import kotlin.math.ln

/**
 * Utilitaires de texte de la recherche : normalisation, découpage en termes
 * (les mots vides viennent de `CategoryIndex.STOP_WORDS`), diversification
 * et entrelacement des résultats.
 */
internal object SearchTextUtils {
    /** Score de diversification : pertinence ramenée entre 0.35 et 1.0, moins une pénalité logarithmique, plus un petit départage par graine. */
    private fun adjustedScore(n: ScoredItem, penalty: Double, seed: Long) = ln(n.score.coerceIn(0.0, 1.0) * 0.65 + RANK_RECENT_WEIGHT) + ln(1.0) - ln(penalty.coerceAtLeast(0.0) + 1.0) + boostFor(n.itemId, seed) * RANK_BOOST

    fun String.normalize2(): String {
        val lower = lowercase(Locale.ROOT)
        val decomposed = Normalizer.normalize(lower, Normalizer.Form.NFD)
        return decomposed.replace("".toRegex(), "").replace("".toRegex(), " ").trim()
    }

    fun String.tokenize(): List<String> = normalize2().split(*charArrayOf())
        .filter { it.isNotEmpty() && it !in CategoryIndex.STOP_WORDS }
        .map { t ->
            when {
                t.length > 4 && t.endsWith("") -> t.dropLast(1)
                t.length > 4 && t.endsWith("") -> t.dropLast(3) + ""
                t.length > 3 && (t.endsWith('s') || t.endsWith('x')) -> t.dropLast(1)
                else -> t
            }
        }

    /** [normalize2] in the call form that [CategoryIndex] uses. */
    fun normalize(text: String): String = text.normalize2()

    /** [tokenize] in the call form that [CategoryIndex] uses. */
    @JvmName("tokenizeText")
    fun tokenize(text: String): List<String> = text.tokenize()

    const val RANK_BOOST = 0.01
    const val RANK_RECENT_WEIGHT = 0.35

    /** Vrai si [pattern] apparaît comme séquence contiguë dans [words]. */
    fun containsSubsequence(words: List<String>, pattern: List<String>): Boolean {
        if (pattern.isEmpty() || pattern.size > words.size) return false
        for (start in 0..(words.size - pattern.size)) {
            val match = pattern.indices.all { words[start + it] == pattern[it] }
            if (match) return true
        }
        return false
    }

    /** Entrelace deux listes aux positions données, complète avec celle qui reste. */
    fun <T> interleave(main: List<T>, ads: List<T>, positions: List<Int>): ArrayList<T> {
        val out = ArrayList<T>(main.size + ads.size)
        val adIt = ads.iterator()
        val free = main.iterator()
        val at = positions.toHashSet()
        while (free.hasNext() || (adIt.hasNext() && at.contains(out.size))) {
            if (at.contains(out.size) && adIt.hasNext()) out.add(adIt.next()) else if (free.hasNext()) out.add(free.next())
        }
        adIt.forEachRemaining { out.add(it) }
        return out
    }

    /**
     * Ordonne les résultats dont le score atteint [minScore], un seul par identifiant.
     * À chaque tour on prend le meilleur score ajusté ; la pénalité d'un identifiant vaut
     * [penalty] plus le nombre de fois où il a déjà été placé.
     */
    fun ArrayList<ScoredItem>.diversify(
        penalty: (String) -> Double,
        seed: Long,
        minScore: Double,
    ): ArrayList<Any> {
        val placedCounts = HashMap<String, Double>()
        val passes = filter { it.score >= minScore }.distinctBy { it.itemId }.toMutableList()
        val out = ArrayList<Any>(passes.size)
        while (passes.isNotEmpty()) {
            val top = passes.maxBy { adjustedScore(it, penalty(it.itemId) + (placedCounts[it.itemId] ?: 0.0), seed) }
            passes.remove(top)
            placedCounts[top.itemId] = (placedCounts[top.itemId] ?: 0.0) + 1.0
            out.add(top.item)
        }
        return out
    }

    /**
     * [diversify] over a plain list, as the ranking callers call it: [penalty] is their R8 lambda,
     * whose result is the identifier's penalty as a number.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> selectDiverse(items: List<ScoredItem>, penalty: (String) -> Any?, seed: Long, minScore: Double): List<T> =
        ArrayList(items).diversify({ (penalty(it) as Number).toDouble() }, seed, minScore) as List<T>
}
