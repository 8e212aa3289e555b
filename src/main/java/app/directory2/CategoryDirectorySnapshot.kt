package app.directory2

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
    val signals: Map<String, String>,
    val unclassified: List<Profile>,
    val matcher: CategoryIndex,
    val recentAt: Long,
    val sponsoredAt: Long,
    val all: List<Profile>,
    val membership: Map<String, Set<String>>,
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

    companion object {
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
