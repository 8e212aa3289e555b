package app.directory2

import android.content.Context
import app.capture.SwitchFunction
import app.core.SwitchLambda
import app.engagement.ProfileTransform
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.evletia.annuairepro242.data.local.AppDatabase
import com.evletia.annuairepro242.data.local.entity.ProfileCacheEntity
import com.evletia.annuairepro242.data.local.entity.SearchHistoryEntity
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.flow.MutableStateFlow
import app.profile.SearchFilters
import app.profile.SearchResultsUiState

class ProfileRepository2(
    internal val firestore: FirebaseFirestore,
    private val localDb: AppDatabase,
    private val context: Context
) {

    internal fun isNetworkAvailable(): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            // No active network, or no capabilities for it, means offline.
            val network = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(network) ?: return false
            // NET_CAPABILITY_VALIDATED : true seulement si la connexion fonctionne vraiment (pas juste WiFi connecté)
            caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (_: Throwable) { true }
    }

    private val jsonMapper = Gson()

    // Cache en mémoire : profileId -> date "yyyy-MM-dd" (évite les lectures SharedPrefs répétées)
    private val viewCache = HashMap<String, String>()

    suspend fun getCachedAt(id: String): Long? =
        localDb.favoriteDao.get(id)?.cachedAt

    suspend fun fetchProfile(id: String): Profile? {
        val dao = localDb.favoriteDao
        val cached = dao.get(id)
        // si cache < 30min, retourner immédiatement sans appel Firestore
        if (cached != null && System.currentTimeMillis() - cached.cachedAt < 30 * 60 * 1000L) {
            return jsonMapper.fromJson(cached.json, Profile::class.java)
        }
        // Cache expiré ou absent : appel réseau (hors connexion → cache expiré disponible)
        if (cached != null && !isNetworkAvailable()) {
            return jsonMapper.fromJson(cached.json, Profile::class.java)
        }
        val profile = try {
            val snapshot = kotlinx.coroutines.withTimeout(8_000L) {
                firestore.collection("profiles").document(id).get().await()
            }
            // A missing document maps to null and returns null without touching the cache.
            snapshot.toObject(Profile::class.java)?.copy(id = snapshot.id) ?: return null
        } catch (e: Exception) {
            // A timeout is a CancellationException too, but it must fall through to the fallback
            // and stale-cache path. Any other cancellation is rethrown so the coroutine still
            // stops.
            if (e is kotlinx.coroutines.CancellationException &&
                e !is kotlinx.coroutines.TimeoutCancellationException) throw e
            val fallback = runCatching { FirestoreValueParser.loadConfig(id) }.getOrNull()
            if (fallback == null) {
                // Offline : utiliser cache même expiré
                if (cached != null) return jsonMapper.fromJson(cached.json, Profile::class.java)
                throw e
            }
            // A non-null fallback that holds no value returns null, and nothing is cached.
            fallback.getOrNull() ?: return null
        }
        // Only freshly fetched or fallback profiles are written, keyed by profile id, so the cache
        // timestamp restarts here.
        dao.insert(ProfileCacheEntity(profile.id, jsonMapper.toJson(profile), profile.city))
        return profile
    }

    // Profils par ville — les 5 plus récents (createdAt décroissant)
    suspend fun getProfilesByCity(city: String): List<Profile> {
        val snap = firestore.collection("profiles")
            .whereEqualTo("city", city)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(5)
            .get()
            .await()
        return snap.toProfiles()
    }

    // Derniers profils créés, toutes villes confondues
    suspend fun getLatestProfiles(): List<Profile> {
        val snap = firestore.collection("profiles")
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(5)
            .get()
            .await()
        return snap.toProfiles()
    }



    // Sponsored + ville — requiert index composite sur (isSponsored, city, compositeScore desc)
    // Les abonnements expirés sont filtrés côté client.
    suspend fun getSponsoredProfilesByCity(city: String): List<Profile> {
        val snap = firestore.collection("profiles")
            .whereEqualTo("isSponsored", true)
            .whereEqualTo("city", city)
            .orderBy("compositeScore", Query.Direction.DESCENDING)
            .limit(10)
            .get()
            .await()
        // Expired subscriptions are filtered after the limit of 10, so fewer than 10 may come
        // back.
        return snap.toProfiles().filter { it.isSponsoredActive }
    }

    // Sponsored TOUTES villes (Brazzaville + Pointe-Noire + toutes destinations confondues)
    // Seule dimension filtrée = isSponsored == true → trié par compositeScore ↓
    // Même logique que ci-dessus — filtre côté client des abonnements expirés.
    suspend fun getSponsoredProfiles(): List<Profile> {
        val snap = firestore.collection("profiles")
            .whereEqualTo("isSponsored", true)
            .orderBy("compositeScore", Query.Direction.DESCENDING)
            .limit(10)
            .get()
            .await()
        return snap.toProfiles().filter { it.isSponsoredActive }
    }

    /**
     * Télécharge et met en cache en arrière-plan les profils dont les IDs sont fournis.
     * Ignore les IDs invalides, les profils cachés et ceux déjà en cache avec moins de `maxAgeMs`.
     * Limite à `limit` téléchargements pour éviter de saturer le réseau.
     */
    suspend fun fetchCachedProfiles(
        ids: List<String>,
        maxAgeMs: Long,
        limit: Int
    ) {
        if (!isNetworkAvailable()) return
        val now = System.currentTimeMillis()
        // Ids must be 1 to 64 characters of letters, digits, '_' or '-'. Anything else is skipped
        // before any cache or Firestore lookup.
        val safeIdPattern = java.util.regex.Pattern.compile("[A-Za-z0-9_-]{1,64}")
        var count = 0
        val dao = localDb.favoriteDao
        for (id in ids) {
            if (count >= limit) break
            if (!safeIdPattern.matcher(id).matches()) continue
            val cached = dao.get(id)
            // déjà en cache et assez récent → ignorer
            if (cached != null && now - cached.cachedAt < maxAgeMs) continue
            // The count rises before the fetch, so timeouts, mapping failures and hidden profiles
            // still use up the limit. Invalid or fresh ids do not.
            count++
            // échec réseau ou délai dépassé : profil ignoré silencieusement
            val snap = runCatching {
                kotlinx.coroutines.withTimeout(8_000L) {
                    firestore.collection("profiles").document(id).get().await()
                }
            }.getOrNull() ?: continue
            val profile = runCatching {
                snap.toObject(Profile::class.java)?.copy(id = snap.id)
            }.getOrNull() ?: continue
            // Hidden profiles are never written to the cache.
            if (profile.isHidden) continue
            dao.insert(ProfileCacheEntity(profile.id, jsonMapper.toJson(profile), profile.city))
        }
    }

    // Recherche avancée : 5 niveaux séquentiels → déduplique → ajoute la recherche dans l'historique
    suspend fun searchProfiles(query: String, city: String): List<Profile> {
        val all = mutableListOf<Profile>()
        val seen = mutableSetOf<String>()

        // The shared seen set deduplicates across all levels. The first level to return a profile
        // fixes its position in the result.
        fun addSnap(snap: QuerySnapshot) {
            snap.documents.forEach { doc ->
                val p = doc.toObject(Profile::class.java)?.copy(id = doc.id) ?: return@forEach
                if (seen.add(p.id)) all.add(p)
            }
        }

        val lower = query.lowercase()
        val capitalized = query.replaceFirstChar { it.uppercase() }

        // Variantes distinctes : original + lowercase + capitalized (sans doublon)
        val variants = listOf(query, lower, capitalized).distinct()

        // Niveau 1 : categories[] ARRAY_CONTAINS — séquentiel uniquement si < 20 résultats
        for (variant in variants) {
            // The size is checked only before each variant's query, so the total can pass 20. For
            // example, 15 results plus up to 20 more gives 35.
            if (all.size >= 20) break
            addSnap(
                firestore.collection("profiles")
                    .whereArrayContains("categories", variant)
                    .whereEqualTo("city", city)
                    .orderBy("compositeScore", Query.Direction.DESCENDING)
                    .limit(20)
                    .get()
                    .await()
            )
        }

        // Niveau 2 : préfixe du nom (startAt/endAt) — uniquement si les précédents sont insuffisants
        if (all.size < 20) {
            addSnap(
                firestore.collection("profiles")
                    .whereEqualTo("city", city)
                    .orderBy("name")
                    .startAt(query)
                    .endAt(query + "\uf8ff")
                    .limit(10)
                    .get()
                    .await()
            )
        }

        // Niveau 3 : district exact
        if (all.size < 20) {
            addSnap(
                firestore.collection("profiles")
                    .whereEqualTo("district", query)
                    .whereEqualTo("city", city)
                    .orderBy("compositeScore", Query.Direction.DESCENDING)
                    .limit(10)
                    .get()
                    .await()
            )
        }

        // Niveau 4 : tags array-contains (lowercase)
        if (all.size < 20) {
            addSnap(
                firestore.collection("profiles")
                    .whereArrayContains("tags", query.lowercase())
                    .whereEqualTo("city", city)
                    .orderBy("compositeScore", Query.Direction.DESCENDING)
                    .limit(10)
                    .get()
                    .await()
            )
        }

        // Niveau 5 : fallback local Room — description contient query (cache local)
        if (all.size < 20) {
            val safeQuery = query
            val dao5 = localDb.favoriteDao
            val fallbackRoom = dao5.getByCity(city)
            for (entity in fallbackRoom) {
                val p = jsonMapper.fromJson(entity.json, Profile::class.java)
                // The local fallback matches the query anywhere in the description, ignoring case,
                // among rows read for this city.
                if (p.id !in seen && p.description.contains(safeQuery, ignoreCase = true)) {
                    if (seen.add(p.id)) all.add(p)
                }
            }
        }

        // Sauvegarde historique (query = keyword, pas un ID)
        val contactDao = localDb.contactDao
        // The search is recorded even when it returns no results.
        contactDao.insert(SearchHistoryEntity(query = query, city = city))
        val historyDao = localDb.contactDao
        historyDao.trimToRecent()

        // Mise en cache locale des résultats
        for (p in all) {
            val profileDao = localDb.favoriteDao
            // Results are cached under the searched city, not the profile's own city as in
            // fetchProfile.
            profileDao.insert(ProfileCacheEntity(p.id, jsonMapper.toJson(p), city))
        }

        return all
    }

    suspend fun trackInteraction(id: String, type: String) {
        // id vide → chemin de document invalide pour Firestore
        if (id.isBlank()) return
        val now = System.currentTimeMillis()

        if (type == "view") {
            // Vérification mémoire avant SharedPreferences — évite les lectures
            // SharedPrefs répétées si déjà compté aujourd'hui
            val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).apply {
                // The day boundary follows Brazzaville time, and Locale.US keeps the digits ASCII.
                // So "today" is the same on every device.
                timeZone = java.util.TimeZone.getTimeZone("Africa/Brazzaville")
            }.format(java.util.Date(now))
            val prefs = context.getSharedPreferences("views_day", android.content.Context.MODE_PRIVATE)
            val lastDay = viewCache[id] ?: prefs.getString(id, null)
            if (lastDay == today) return // déjà compté aujourd'hui → 0 écriture Firestore
            // The view is marked before the Firestore write, so a failed increment is not retried
            // until the next day.
            viewCache[id] = today
            // Nettoyer les entrées des jours précédents pour éviter l'accumulation infinie
            val editor = prefs.edit()
            // Every entry not dated today is removed, so the prefs only ever hold today's viewed
            // ids.
            prefs.all.forEach { (k, v) -> if (v != today) editor.remove(k) }
            editor.putString(id, today)
            editor.apply()
        }

        // Incrémentation silencieuse — échec Firestore = stat perdue mais pas bloquant
        try {
            incrementStat(id, type)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
        }
    }

    suspend fun updateProfileLocation(id: String, city: String, district: String) {
        // District "D" and city "C" give "D, C". A blank district gives just "C".
        val cityDistrict = if (district.isBlank()) city else "$district, $city"
        firestore.collection("profiles").document(id)
            .update(mapOf(
                "city"         to city,
                "district"     to district,
                "cityDistrict" to cityDistrict,
                "geopoint"     to null
            ))
            .await()
    }

    /**
     * Saves a hand-typed address "district, city" (or just "city"): the last part is the city,
     * the rest the district, and the stored geopoint is cleared as it no longer matches.
     */
    suspend fun updateProfileAddress(id: String, address: String) {
        val parts = address.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val city = parts.lastOrNull().orEmpty()
        updateProfileLocation(id, city, parts.dropLast(1).joinToString(", "))
    }

    suspend fun updateProfileGeopoint(id: String, lat: Double, lng: Double, rawLocation: String) {
        // "C, D, E" gives city "C" and district "D, E". Text without a comma becomes the whole
        // trimmed city, with an empty district.
        val parts    = rawLocation.split(",").map { it.trim() }
        val city     = if (parts.size >= 2) parts.first() else rawLocation.trim()
        val district = if (parts.size >= 2) parts.drop(1).joinToString(", ") else ""
        firestore.collection("profiles").document(id)
            .update(mapOf(
                "geopoint"     to com.google.firebase.firestore.GeoPoint(lat, lng),
                "cityDistrict" to rawLocation,
                "city"         to city,
                "district"     to district
            ))
            .await()
    }

    suspend fun incrementStat(id: String, type: String) {
        val scoreWeight = when (type) {
            "call" -> 3L
            "wa"   -> 2L
            "view" -> 1L
            "mail" -> 1L
            "site" -> 1L
            else   -> 0L   // type inconnu : rien à comptabiliser
        }
        // Unknown types return here, so the field mapping below only sees known types.
        if (scoreWeight == 0L) return
        // Through the else branch, only "site" reaches totalSiteClicks.
        val statField = when (type) {
            "call" -> "totalCalls"
            "wa"   -> "totalWA"
            "view" -> "totalViews"
            "mail" -> "totalMails"   // champ Firestore dédié
            else   -> "totalSiteClicks"  // "site" et fallback
        }
        // Mise à jour atomique — stat et score incrémentés en une seule écriture
        firestore.collection("profiles").document(id)
            .update(mapOf(
                statField        to FieldValue.increment(1),
                "compositeScore" to FieldValue.increment(scoreWeight)
            ))
            .await()
    }

    /**
     * Documents that do not map are dropped, and each id comes from the document, not the stored
     * fields.
     */
    /** The local database, for the callers that read a DAO directly (search history). */
    val database: AppDatabase get() = localDb

    /**
     * Profiles for the search criteria: those of each chosen city (all cities when none is
     * chosen), kept when they have one of the chosen categories. The other filters are applied in
     * memory by the caller.
     */
    suspend fun getProfiles(filters: SearchFilters): List<Profile> {
        val profiles = firestore.collection("profiles")
        val found = if (filters.cities.isEmpty()) {
            profiles.get().await().toProfiles()
        } else {
            filters.cities.distinct().flatMap { city -> profiles.whereEqualTo("city", city).get().await().toProfiles() }
        }
        return found.filter { p -> filters.categories.isEmpty() || p.categories.any { it in filters.categories } }
    }

    /**
     * Shows one more page (20 results) of the search held in [state], from [searchProfiles] with
     * its query and city; isLoadingMore is set while it runs.
     */
    suspend fun loadMore(state: MutableStateFlow<SearchResultsUiState>) {
        val current = state.value
        state.value = current.copy(isLoadingMore = true)
        val page = current.pageCount + 1
        val found = try {
            searchProfiles(current.query, current.city)
        } catch (e: Exception) {
            state.value = state.value.copy(isLoadingMore = false, error = e.message)
            return
        }
        state.value = state.value.copy(
            results = found.take(page * 20),
            isLoadingMore = false,
            pageCount = page,
            canLoadMore = found.size > page * 20,
        )
    }

    private fun QuerySnapshot.toProfiles() = documents.mapNotNull {
        it.toObject(Profile::class.java)?.copy(id = it.id)
    }
}
