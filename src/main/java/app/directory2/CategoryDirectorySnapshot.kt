package app.directory2

import app.engagement.ProfileStats
import app.ranking.CategoryIndex
import com.evletia.annuairepro242.data.model.CategoryUiModel
import com.evletia.annuairepro242.data.model.Profile

/**
 * Snapshot immuable de l'index des catégories pour une ville.
 */
data class CategoryDirectorySnapshot(
    val city: String,
    val builtAt: Long,
    val categories: Map<String, CategoryUiModel>,
    val members: Map<String, List<Profile>>,         // categoryId -> pros classés
    val signals: Map<String, ProfileStats>,
    val unclassified: List<Profile>,
    val matcher: CategoryIndex,
    val recentAt: Long,
    val sponsoredAt: Long,
    val all: List<Profile>,
    val membership: Map<String, Set<String>>,
    /** Live entry counts per category id (stats/categories) that the snapshot was built with. */
    val counts: Map<String, Int> = emptyMap(),
    val isNew: Set<String>
) {
    /**
     * This map is built on first access. If several profiles share an id, the last one in all
     * wins. It is declared in the body, so equals and copy ignore it.
     */
    val lazyIndex: Map<String, Profile> by lazy { all.associateBy { it.id } }

    /** Nombre de profils classés dans une catégorie donnée. */
    fun countInCategory(categoryId: String): Int =
        members[categoryId].orEmpty().size

    /** Nombre de profils distincts classés dans les catégories d'un secteur. */
    fun countProfilesInSector(sector: String): Int =
        categories.values
            .filter { it.sectorId == sector }
            .flatMap { members[it.id] ?: emptyList() }
            .map { it.id }
            .toSet()
            .size

    /** Profils visibles de la ville (tous si la ville est vide), dans l'ordre de l'index. */
    fun cityFeed(city: String): List<Profile> =
        all.filter { !it.isHidden && (city.isBlank() || it.city.equals(city, ignoreCase = true)) }

    /** Catégories parmi ids qui ont au moins un profil de la ville, dans l'ordre de ids. */
    fun cityCategories(city: String, ids: List<String>): List<CategoryUiModel> =
        ids.mapNotNull { id ->
            val category = categories[id] ?: return@mapNotNull null
            val count = members[id].orEmpty().count { city.isBlank() || it.city.equals(city, ignoreCase = true) }
            if (count == 0) null else category.copy(count = count)
        }

    /** Recherche plein texte (nom, catégories, tags, quartier), au plus limit profils. */
    fun search(q: String, limit: Int): List<Profile> {
        val needle = q.trim()
        if (needle.isEmpty()) return emptyList()
        return all.asSequence()
            .filter { !it.isHidden }
            .filter { p ->
                p.name.contains(needle, ignoreCase = true) ||
                    p.district.contains(needle, ignoreCase = true) ||
                    p.categories.any { it.contains(needle, ignoreCase = true) } ||
                    p.tags.any { it.contains(needle, ignoreCase = true) } ||
                    (membership[p.id].orEmpty().any { categories[it]?.name?.contains(needle, ignoreCase = true) == true })
            }
            .take(limit)
            .toList()
    }

    companion object {
        /**
         * Builds a city's index: the catalog's profiles, then the recent and the sponsored ones
         * (a later copy of the same id wins, being fresher), classified into the categories by
         * their labels, tags and name.
         */
        operator fun invoke(
            city: String,
            builtAt: Long,
            sectors: CityCatalog,
            counts: Map<String, Int>,
            members: List<Profile>,
            sponsored: List<Profile>,
            recentAt: Long,
            sponsoredAt: Long,
            categories: List<CategoryUiModel>
        ): CategoryDirectorySnapshot {
            val byId = LinkedHashMap<String, Profile>()
            for (p in sectors.profiles + members + sponsored) {
                if (p.id.isNotBlank() && !p.isHidden) byId[p.id] = p
            }
            val all = byId.values.toList()
            // Live counts replace the cached ones where stats/categories has an entry.
            val withCounts = categories.map { c -> counts[c.id]?.let { c.copy(count = it) } ?: c }
            val matcher = CategoryIndex(withCounts)
            val membership = all.associate { it.id to matcher.categoriesForProfile(it).toSet() }
            val byCategory = HashMap<String, MutableList<Profile>>()
            val unclassified = ArrayList<Profile>()
            // Active sponsors lead each category; the others keep the catalog's order.
            for (p in all.sortedByDescending { it.isSponsoredActive }) {
                val ids = membership[p.id].orEmpty()
                if (ids.isEmpty()) unclassified += p
                for (id in ids) byCategory.getOrPut(id) { ArrayList() } += p
            }
            return CategoryDirectorySnapshot(
                city = city,
                builtAt = builtAt,
                categories = withCounts.associateBy { it.id },
                members = byCategory,
                signals = sectors.signals,
                unclassified = unclassified,
                matcher = matcher,
                recentAt = recentAt,
                sponsoredAt = sponsoredAt,
                all = all,
                membership = membership,
                counts = counts,
                // Profiles created in the last six hours count as new, as the catalog's own flags do.
                isNew = sectors.isNew + members.map { it.id }
            )
        }

        /**
         * Shared placeholder with empty city and zero timestamps. Callers testing for "no data"
         * can compare builtAt to zero or check this instance.
         */
        val EMPTY = CategoryDirectorySnapshot(
            city = "",
            builtAt = 0,
            categories = emptyMap(),
            members = emptyMap(),
            signals = emptyMap(),
            unclassified = emptyList(),
            matcher = CategoryIndex(emptyList()),
            recentAt = 0,
            sponsoredAt = 0,
            all = emptyList(),
            membership = emptyMap(),
            isNew = emptySet()
        )
    }
}
