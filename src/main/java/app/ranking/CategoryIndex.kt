package app.ranking

import com.evletia.annuairepro242.data.model.CategoryUiModel
import com.evletia.annuairepro242.data.model.Profile

/**
 * Vocabulaire catégories → id + n-grammes de mots-clés.
 * Déterministe et local : la correspondance est EXACTE (nom complet normalisé)
 * ou par sous-séquence de tokens de mots-clés.
 */
class CategoryIndex(categories: List<CategoryUiModel>) {

    /** nom/libellé normalisé d'un intitulé complet → id */
    private val idByName: Map<String, String> =
        categories.associate { SearchTextUtils.normalize(it.name) to it.id }

    /** n-grammes de mots-clés (mots-clés + parties du nom) dédupliqués par catégorie,
     *  conservés seulement s'ils sont partagés par moins de 3 catégories distinctes. */
    private val entries: List<CategoryKeywords> = run {
        // Each keyword and each part of the name split on '&', ',' or '/' becomes one n-gram.
        // Grams under 3 characters (spaces counted) are dropped, and a category keeps each gram
        // text once.
        val raw = categories.flatMap { c ->
            val grams = (c.keywords + c.name.split('&', ',', '/'))
                .map { SearchTextUtils.tokenize(it) }
                .filter { it.isNotEmpty() && it.joinToString(" ").length >= 3 }
                .distinctBy { it.joinToString(" ") }
            grams.map { CategoryKeywords(it, c.id) }
        }
        // Counts distinct categories per gram text, so one category repeating a gram counts once.
        val unique = raw.groupBy { it.tokens.joinToString(" ") }
            .mapValues { (_, v) -> v.map { it.categoryId }.toSet().size }
        // A gram shared by 3 or more categories is removed for all of them; one shared by 2 stays
        // in both.
        raw.filter { (unique[it.tokens.joinToString(" ")] ?: 0) < 3 }
    }

    /**
     * Catégorie la plus probable pour une requête :
     * 1) correspondance EXACTE avec le nom d'une catégorie,
     * 2) sinon correspondance par sous-séquence : tous les mots de
     *    l'intitulé dans l'ordre (ex: "hotel chateau lodge" ⊇ "hotel chateau").
     * Max 3 ids.
     */
    fun suggest(query: String): List<String> {
        val norm = SearchTextUtils.normalize(query)
        // An exact normalized name match returns that single id and skips keyword matching.
        idByName[norm]?.let { return listOf(it) }
        val qTok = SearchTextUtils.tokenize(query)
        if (qTok.isEmpty()) return emptyList()
        val matching = entries.filter { e -> SearchTextUtils.containsSubsequence(qTok, e.tokens) }
        // Categories rank by how many of their grams appear in order in the query; ties go to the
        // smaller id.
        return matching.groupingBy { it.categoryId }.eachCount()
            .entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
            .take(3).map { it.key }
    }

    /**
     * Catégories déclarées sur UNE fiche → ids, par le même vocabulaire que les
     * requêtes. Les libellés non mappés sont ignorés. Si AUCUN n'est mappé, on déduit
     * la catégorie par mots-clés trouvés dans les libellés, les tags ou le nom
     * (n-grammes d'au moins 5 lettres pour le nom). Max 3 ids par profil.
     */
    fun categoriesForProfile(profile: Profile): List<String> {
        val mapped = profile.categories.mapNotNull { idByName[SearchTextUtils.normalize(it)] }
            .distinct()
        // Exactly mapped labels take precedence; keyword inference runs only when none map.
        if (mapped.isNotEmpty()) return mapped.take(3)
        val catToks = profile.categories.map { SearchTextUtils.tokenize(it) }
            .filter { it.isNotEmpty() }
        val tagToks = profile.tags.map { SearchTextUtils.tokenize(it) }
            .filter { it.isNotEmpty() }
        val nameToks = SearchTextUtils.tokenize(profile.name)
        val scores = HashMap<String, Int>()
        for (e in entries) {
            // An entry scores on its strongest source: a 2-token gram scores 12 in a label, 6 in a
            // tag, and a flat 3 in the name.
            val w = when {
                catToks.any { SearchTextUtils.containsSubsequence(it, e.tokens) } ->
                    e.tokens.size + 10   // correspondance sur un libellé déclaré = fort
                tagToks.any { SearchTextUtils.containsSubsequence(it, e.tokens) } ->
                    e.tokens.size + 4
                // correspondance dans le nom seul : poids faible
                e.tokens.joinToString("").length >= 5 &&
                    SearchTextUtils.containsSubsequence(nameToks, e.tokens) -> 3
                else -> 0
            }
            // A category keeps its best entry weight, not a sum; zero weights never create a key.
            if (w > (scores[e.categoryId] ?: 0)) scores[e.categoryId] = w
        }
        if (scores.isEmpty()) return emptyList()
        val best = scores.values.max()
        // Keeps scores of at least 3 and at least half the best: with best 12, a 6 survives and a
        // 3 does not.
        return scores.entries
            .filter { it.value >= 3 && it.value * 2 >= best }
            .sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
            .take(3).map { it.key }
    }

    companion object {
        /** Mots vides */
        @JvmField
        val STOP_WORDS = setOf("de", "des", "du", "la", "le", "les", "l", "d", "et", "en", "a", "au", "aux", "pour", "un", "une")
    }
}
