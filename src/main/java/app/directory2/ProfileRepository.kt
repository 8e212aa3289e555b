/*
 * Builds a per-city directory snapshot from four sources: a catalog snapshot, category counts and
 * categories from CategoryRepository, and two Firestore queries on the profiles collection. One
 * query finds profiles created in the six hours before the snapshot's build time, and the other
 * finds profiles whose sponsorship has not expired. refreshProfiles runs under a mutex and turns
 * each failing source into an empty value. It returns the previous snapshot object when every
 * input matches. The two Firestore loaders keep their own ten-minute caches in the fields below,
 * and their load times are part of the snapshot.
 */
package app.directory2

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestore
import com.evletia.annuairepro242.data.model.CategoryUiModel
import com.evletia.annuairepro242.data.model.Profile
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class ProfileRepository(
    private val catalog: CatalogClient,
    private val categoryRepository: CategoryRepository,
    private val firestore: FirebaseFirestore
) {
    /**
     * Serializes refreshProfiles calls so that two refreshes do not interleave their reads and
     * writes of the cache fields.
     */
    private val mutex = Mutex()
    /**
     * Holds the "city|builtAt" key built in fetchRecentProfiles, not the city alone;
     * lastCityLoadTime is the wall-clock time of the last successful recent-profiles query.
     */
    private var lastCity = ""
    private var lastCityLoadTime = 0L
    private var cachedCityProfiles: List<Profile> = emptyList()

    private var lastSponsoredCity = ""
    private var lastSponsoredLoadTime = 0L
    private var cachedSponsoredProfiles: List<Profile> = emptyList()

    /**
     * The last snapshot built by refreshProfiles, read by countForCity and compared against the
     * fresh inputs on the next refresh.
     */
    private var cachedSnapshot: CategoryDirectorySnapshot? = null

    suspend fun refreshProfiles(city: String): CategoryDirectorySnapshot {
        return mutex.withLock {
            // A failing source falls back to an empty value, so a single failed source still
            // yields a snapshot.
            val snapshot = try {
                catalog.fetchSnapshot(city)
            } catch (e: Throwable) {
                CityCatalog.EMPTY
            }
            val counts = try {
                categoryRepository.fetchCategoryCounts()
            } catch (e: Throwable) {
                emptyMap()
            }
            val categories = try {
                categoryRepository.loadCategories()
            } catch (e: Throwable) {
                emptyList()
            }
            val recentProfiles = fetchRecentProfiles(snapshot.builtAt, city)

            val sponsored = fetchSponsoredProfiles(city)

            // Reuse the previous result while none of its inputs have changed
            val cached = cachedSnapshot
            // recentAt and sponsoredAt are the loaders' last successful query times, so a reload
            // during this call makes the check fail and builds a new snapshot even when the lists
            // are equal.
            if (cached != null &&
                cached.city == city &&
                cached.builtAt == snapshot.builtAt &&
                cached.counts == counts &&
                cached.categories == categories &&
                cached.recentAt == lastCityLoadTime &&
                cached.sponsoredAt == lastSponsoredLoadTime
            ) {
                cached
            } else {
                val built = withContext(Dispatchers.Default) {
                    CategoryDirectorySnapshot(
                        city = city,
                        builtAt = snapshot.builtAt,
                        sectors = snapshot,
                        counts = counts,
                        members = recentProfiles,
                        sponsored = sponsored,
                        recentAt = lastCityLoadTime,
                        sponsoredAt = lastSponsoredLoadTime,
                        categories = categories
                    )
                }
                cachedSnapshot = built
                built
            }
        }
    }

    /**
     * The whole directory, every city together (a blank city is no filter, see
     * [CategoryDirectorySnapshot.cityFeed]).
     */
    suspend fun loadCategoryDirectory(): CategoryDirectorySnapshot = refreshProfiles("")

    /** Visible profiles of [city]: from the last snapshot when it covers that city, else a fresh one. */
    suspend fun countForCity(city: String): Int {
        // A stored snapshot built with a blank city covers every city, and cityFeed narrows it;
        // otherwise the stored snapshot is reused only for the same city ignoring case, else the
        // whole directory is reloaded.
        val snapshot = cachedSnapshot?.takeIf { it.city.isBlank() || it.city.equals(city, ignoreCase = true) }
            ?: loadCategoryDirectory()
        return snapshot.cityFeed(city).size
    }

    /** All categories, from the Room cache when it is fresh (see [CategoryRepository.loadCategories]). */
    suspend fun getCategories(): List<CategoryUiModel> = categoryRepository.loadCategories()

    suspend fun fetchRecentProfiles(nowMillis: Long, city: String): List<Profile> {
        // A non-positive snapshot time yields no recent profiles and leaves the cache untouched.
        if (nowMillis <= 0L) return emptyList()
        val cacheKey = "$city|$nowMillis"
        val now = System.currentTimeMillis()
        // Ten minutes is 600,000 ms: a load at t is reused until t+599,999, and a call at
        // t+600,000 queries again.
        if (cacheKey == lastCity && now - lastCityLoadTime < 10 * 60 * 1000L) return cachedCityProfiles
        // 21,600,000 ms is six hours, measured back from the snapshot time rather than the clock;
        // builtAt 100,000,000 gives a lower bound of 78,400,000.
        val sixHoursAgo = Timestamp(Date(nowMillis - 21_600_000L))
        return try {
            val snap = firestore.collection("profiles")
                .whereGreaterThan("createdAt", sixHoursAgo)
                .orderBy(FieldPath.of("createdAt"))
                .limit(300)
                .get().await()
            // Unmappable documents are dropped, and the hidden and city filters run after the 300
            // limit, so fewer matching profiles can be returned than exist.
            val recent = snap.documents.mapNotNull { doc ->
                try { doc.toObject(Profile::class.java)?.copy(id = doc.id) } catch (e: Throwable) { null }
            }.filter { !it.isHidden && (city.isBlank() || it.city.equals(city, ignoreCase = true)) }

            lastCity = cacheKey
            lastCityLoadTime = now
            cachedCityProfiles = recent
            recent
        } catch (e: Throwable) {
            // On failure the previous list is returned only for the same key, and the load time
            // stays unchanged.
            if (cacheKey == lastCity) cachedCityProfiles else emptyList()
        }
    }

    suspend fun fetchSponsoredProfiles(city: String): List<Profile> {
        val now = System.currentTimeMillis()

        // The city is compared exactly here while the filter ignores case, so "Paris" and "paris"
        // are cached separately.
        if (city == lastSponsoredCity && (now - lastSponsoredLoadTime) < 10 * 60 * 1000L) {
            return cachedSponsoredProfiles
        }

        return try {
            // A profile counts as sponsored when sponsorExpiresAt is later than now and its
            // isSponsored flag is also set.
            val nowTs = Timestamp(Date())
            val snap = firestore.collection("profiles")
                .whereGreaterThan("sponsorExpiresAt", nowTs)
                .limit(100)
                .get()
                .await()

            val sponsored = snap.documents.mapNotNull { doc ->
                try {
                    doc.toObject(Profile::class.java)?.copy(id = doc.id)
                } catch (e: Throwable) {
                    null
                }
            }.filter { it.isSponsored && !it.isHidden && (city.isBlank() || it.city.equals(city, ignoreCase = true)) }

            lastSponsoredCity = city
            lastSponsoredLoadTime = now
            cachedSponsoredProfiles = sponsored
            sponsored
        } catch (e: Throwable) {
            if (city == lastSponsoredCity) cachedSponsoredProfiles else emptyList()
        }
    }
}
