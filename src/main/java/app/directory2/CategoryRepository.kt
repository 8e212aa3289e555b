package app.directory2

import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.evletia.annuairepro242.data.local.AppDatabase
import com.evletia.annuairepro242.data.local.entity.CategoryCacheEntity
import com.evletia.annuairepro242.data.model.CategoryUiModel
import com.evletia.annuairepro242.data.model.SectorUiModel
import java.lang.reflect.Type
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await

class CategoryRepository(
    private val firestore: FirebaseFirestore,
    private val localDb: AppDatabase
) {

    private val jsonConverter = Gson()
    /**
     * The TypeToken keeps the List<String> element type, which erasure would otherwise lose, for
     * fromJson in toUiModels.
     */
    private val listType: Type = object : com.google.gson.reflect.TypeToken<List<String>>() {}.type

    /**
     * Fetches category entry counts from the stats/categories Firestore document.
     * Returns a map of categoryId → count, or an empty map on any failure.
     */
    suspend fun fetchCategoryCounts(): Map<String, Int> {
        return try {
            val doc = firestore.collection("stats").document("categories").get().await()
            val raw = doc.data ?: return emptyMap()
            // Firestore returns numbers as Long or Double. A Double is truncated, so 3.9 becomes
            // 3, and any other type counts as 0.
            raw.mapValues { (_, v) ->
                when (v) {
                    is Long   -> v.toInt()
                    is Double -> v.toInt()
                    else      -> 0
                }
            }
        } catch (_: Exception) {
            emptyMap()
        }
    }

    /**
     * Loads all categories.
     *
     * Flow:
     * 1. Read the cached categories and the cache timestamp
     * 2. If the cache is non-empty and fresh (< 24 hours), return it
     * 3. Otherwise fetch the stats/categories counts, then the categories
     * 4. Merge live counts into CategoryCacheEntity, clear the cache and store the new entries
     * 5. Return the cached categories
     * One load runs at a time: two interleaved ones could read the cache just after the other
     * cleared it, and give an empty list.
     */
    suspend fun loadCategories(): List<CategoryUiModel> = cacheLock.withLock { loadCategoriesOnce() }

    private val cacheLock = Mutex()

    private suspend fun loadCategoriesOnce(): List<CategoryUiModel> {
        val cached    = localDb.entryDao().readCachedCategories()
        val cacheTime = localDb.entryDao().readCacheTimestamp() ?: 0L
        // 86_400_000 ms is 24 hours. A missing timestamp becomes 0, so the cache always counts as
        // stale.
        val isFresh   = System.currentTimeMillis() - cacheTime < 86_400_000L

        // An empty cache is refetched even when its timestamp is recent.
        if (cached.isNotEmpty() && isFresh) {
            return cached.toUiModels()
        }

        // This call never throws. A failed stats read leaves every count at 0 instead of aborting
        // the load.
        val allCounts   = fetchCategoryCounts()
        // A failure here propagates before the cache is cleared, so the previous cache stays as it
        // was.
        val categoriesSnapshot = firestore.collection("categories")
            .orderBy("order")
            .get()
            .await()
        val freshCached = categoriesSnapshot.documents.map { doc ->
            CategoryCacheEntity(
                id     = doc.id,
                sectorId = doc.getString("sectorId") ?: "",
                name     = doc.getString("name") ?: "",
                keywordsJson = jsonConverter.toJson(
                    (doc.get("keywords") as? List<*>)
                        ?.filterIsInstance<String>() ?: emptyList<String>()
                ),
                // Use the live count from stats/categories, defaulting to 0.
                count    = allCounts[doc.id] ?: 0,
                order     = doc.getLong("order")?.toInt() ?: 99,
                cachedAt  = System.currentTimeMillis()
            )
        }

        // Clearing first drops categories that no longer exist remotely. If storing then fails,
        // the cache is left empty, and the next call refetches.
        localDb.entryDao().clearCategoryCache()
        localDb.entryDao().storeCategories(freshCached)
        // Reading back through the cache gives the fresh path the same conversion and ordering as
        // the cached path.
        return localDb.entryDao().readCachedCategories().toUiModels()
    }

    /**
     * Loads only the categories belonging to a specific sector.
     */
    suspend fun getCategoriesForSector(sectorId: String): List<CategoryUiModel> =
        loadCategories().filter { it.sectorId == sectorId }

    /**
     * Loads all sectors ordered by their `order` field, straight from Firestore.
     * Sectors without a name are skipped.
     */
    suspend fun fetchSectors(): List<SectorUiModel> {
        val snapshot = firestore.collection("sectors")
            .orderBy("order")
            .get()
            .await()

        return snapshot.documents.mapNotNull { doc ->
            SectorUiModel(
                id      = doc.id,
                name    = doc.getString("name")    ?: return@mapNotNull null,
                icon    = doc.getString("icon")    ?: "storefront",
                colorGroup = doc.getString("colorGroup") ?: "gray",
                order   = doc.getLong("order")?.toInt() ?: 99
            )
        }
    }

    /** Converts CategoryCacheEntity list to sorted UI models, deserialising the keywords JSON. */
    private fun List<CategoryCacheEntity>.toUiModels(): List<CategoryUiModel> =
        mapNotNull { entity ->
            try {
                CategoryUiModel(
                    id        = entity.id,
                    sectorId   = entity.sectorId,
                    name      = entity.name,
                    keywords  = jsonConverter.fromJson<List<String>>(entity.keywordsJson, listType) ?: emptyList(),
                    count     = entity.count,
                    order      = entity.order
                )
            } catch (_: Exception) {
                // If keywords JSON is corrupt, skip that category.
                null
            }
        }.sortedWith(compareBy { it.order })
}
