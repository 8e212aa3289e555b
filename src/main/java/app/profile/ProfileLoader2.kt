/*
 * Loads a listing profile into the form's shared _uiState and saves the device position back onto
 * it. loadProfile sets isLoading, looks up the "profiles" entry for the uid, and on a hit stores
 * the document id in viewModel.draftId and rebuilds the whole state from the document's fields.
 * Empty results and exceptions only clear isLoading and set a message. saveLocation resolves the
 * current location, builds a place label, and writes it with the coordinates to the profile named
 * by the draftId that loadProfile stored.
 */
package app.profile

import app.ranking.BrushUtils
import app.util.isValidUrl
import app.directory2.LocateSuccess
import app.ui2.HoraireEdit
import app.ui2.OffreEdit
import kotlinx.coroutines.tasks.await
import firestore.transactions.w_2

class ProfileLoader2(private val viewModel: ListingFormViewModel) {

    /** Charge le profil depuis Firestore. */
    suspend fun loadProfile(uid: String) {
        // Copy keeps every other field, so the form shows its previous values while loading.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading      = true
        )
        try {
            val snap = viewModel.firestore.b("profiles")
                .k(uid, "ownerId")
                .e(1)
                .d()
                .await()

            // Returning here leaves draftId untouched, so a later saveLocation still targets
            // whatever id it held before.
            if (snap.b.b.a.isEmpty()) {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading    = false,
                    message      = "Aucun profil trouvé"
                )
                return
            }

            // Only the first matching document is used, even if several are returned.
            val doc = snap.b().first()
            viewModel.draftId = doc.g()

            // Always yields seven entries in Monday-to-Sunday order, whatever the stored list
            // holds.
            val defaultDays = listOf(
                "Lundi", "Mardi", "Mercredi", "Jeudi",
                "Vendredi", "Samedi", "Dimanche"
            )
            // Non-map entries are dropped, and a missing or non-list field becomes an empty list.
            val rawHoraires = (doc.c("horaires") as? List<*>)
            val parsedHoraires = rawHoraires?.mapNotNull { item ->
                val map = item as? Map<*, *> ?: return@mapNotNull null
                mapOf(
                    "day"   to (map["day"] as? String ?: ""),
                    "open"  to (map["open"] as? String),
                    "close" to (map["close"] as? String)
                )
            } ?: emptyList()
            // Stored slots are matched by exact day string, and the first match wins on
            // duplicates. For example, a stored {day:"Mardi", open:"08:00", close:"17:00"} gives
            // an enabled Mardi row and six blank, disabled rows. A slot whose open is absent or
            // not a String stays disabled.
            val horaires = defaultDays.map { day ->
                val slot = parsedHoraires.firstOrNull { it["day"] == day }
                HoraireEdit(
                    day     = day,
                    open    = slot?.get("open")  ?: "",
                    close   = slot?.get("close") ?: "",
                    enabled = slot?.get("open") != null
                )
            }

            // ── Offres ─────────────────────────────────────────────────────
            @Suppress("UNCHECKED_CAST")
            val offres = (doc.c("offres") as? List<*>)
                ?.mapNotNull { item ->
                    val map = item as? Map<String, Any?> ?: return@mapNotNull null
                    // Missing fields fall back to empty strings, except type, which defaults to
                    // "emploi".
                    OffreEdit(
                        id          = map["id"]          as? String ?: "",
                        titre       = map["titre"]       as? String ?: "",
                        type        = map["type"]        as? String ?: "emploi",
                        description = map["description"] as? String ?: ""
                    )
                } ?: emptyList()

            // ── Photo ──────────────────────────────────────────────────────
            val rawPhotoUrl     = doc.i("photoUrl") ?: ""
            val googlePhotoUrl  = doc.i("googlePhotoUrl") ?: ""
            // A custom URL that fails isValidUrl is treated as absent.
            val safePhotoUrl    = if (rawPhotoUrl.isValidUrl()) rawPhotoUrl else ""
            // Falls back to the Google photo when the custom URL is blank or invalid. For example,
            // photoUrl "abc" (invalid) with a Google URL set displays the Google URL.
            val bestDisplayUrl  = safePhotoUrl.ifBlank { googlePhotoUrl }

            // ── Position GPS actuelle (affichage banner) ───────────────────
            val geopointObj   = doc.k(w_2::class.java, "geopoint")
            val cityDistrict  = doc.i("cityDistrict") ?: ""
            val currentLocLabel = when {
                // The label is null when no geopoint is stored, and uses the placeholder text when
                // cityDistrict is blank.
                geopointObj != null -> cityDistrict.ifBlank { "point GPS enregistré" }
                else -> null
            }

            // Builds a fresh state rather than a copy, so any field not named here, isLoading and
            // message included, takes the constructor's default. Phone comes from the auth object,
            // not from the document.
            @Suppress("UNCHECKED_CAST")
            viewModel._uiState.value = EditProfileUiState(
                profileId          = doc.g(),
                type               = doc.i("type")               ?: "",
                name               = doc.i("name")               ?: "",
                bio                = doc.i("bio")                ?: "",
                district           = doc.i("district")           ?: "",
                city               = doc.i("city")               ?: "",
                phone              = viewModel.auth.f?.b?.t      ?: "",
                whatsapp           = doc.i("whatsapp")           ?: "",
                email              = doc.i("email")              ?: "",
                siteWeb            = doc.i("siteWeb")            ?: "",
                photoUrl           = bestDisplayUrl,
                googlePhotoUrl     = googlePhotoUrl,
                customPhotoUrl     = safePhotoUrl,
                coverUrl           = run {
                    // The cover gets the same validity check as the photo, but with no fallback
                    // URL.
                    val rawCover = doc.i("coverUrl") ?: ""
                    val safe = if (rawCover.isValidUrl()) rawCover else ""
                    safe
                },
                coverPos           = (doc.c("coverPos") as? Number)?.toInt()?.coerceIn(0, 100) ?: 50,
                isVerified         = doc.d("isVerified") ?: false,
                isAvailableNow     = doc.d("isAvailableNow") ?: false,
                isRecruiting       = doc.d("isRecruiting") ?: false,
                categories         = (doc.c("categories") as? List<String>) ?: emptyList(),
                tags               = (doc.c("tags")       as? List<String>) ?: emptyList(),
                horaires           = horaires,
                offres             = offres,
                // ── Position ───────────────────────────────────────────────
                geoLabel           = currentLocLabel
            )

        } catch (e: Exception) {
            // Keeps the earlier state and appends the exception message to the user-facing text.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isLoading    = false,
                message      = "Erreur de chargement : ${e.message}"
            )
        }
    }

    /**
     * 📍 Position — résout la position courante et l'enregistre sur la fiche
     * dans Firestore.
     *
     * Le label "district, ville" de uiState sert de repli si la position
     * résolue ne fournit aucun libellé.
     */
    suspend fun saveLocation() {
        // Clears any earlier geoError so a stale error is not shown during a retry.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLocating         = true,
            geoError           = null
        )

        val locResult   = viewModel.locationRepository.resolveCurrentLocation()
        // Any result that is not a LocateSuccess gives no location.
        val userLoc     = (locResult as? LocateSuccess)?.location
        val coords      = userLoc?.let { loc ->
            val lat = loc.lat
            val lng = loc.lng
            if (lat != null && lng != null) Pair(lat, lng) else null
        }

        // Fails on a non-success result or on missing lat/lng, and shows the result's own
        // description.
        if (coords == null || userLoc == null) {
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isLocating    = false,
                geoError      = locResult.describe()
            )
            return
        }

        val (lat, lng) = coords

        // Drops the city when it is exactly "Congo" and skips blank parts. For example,
        // "Poto-Poto" with "Brazzaville" gives "Poto-Poto, Brazzaville", while "" with "Congo"
        // gives "".
        val rawLabel = listOf(userLoc.district, userLoc.city.takeUnless { it == "Congo" }
            ?: "").filter { !it.isBlank() }.joinToString(", ")
        val derivedLabel = if (rawLabel.isBlank()) {
            // An empty label falls back to the form's current district and city.
            listOf(viewModel._uiState.value.district, viewModel._uiState.value.city).filter { !it.isBlank() }.joinToString(", ")
        } else rawLabel
        val locLabel = derivedLabel

        try {
            // Writes only these two fields, to the document whose id is draftId.
            viewModel.firestore.b("profiles").n(viewModel.draftId).h(mapOf(
                "geopoint"     to w_2(lat, lng),
                "cityDistrict" to locLabel
            )).await()

            // Uses the same placeholder text as loadProfile when the label is blank.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isLocating           = false,
                geoLabel             = locLabel.ifBlank { "point GPS enregistré" },
                message              = "✓ Position de la fiche enregistrée"
            )
        } catch (e: Exception) {
            // The state keeps the previous geoLabel, and only isLocating and geoError change.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isLocating    = false,
                geoError      = "Enregistrement impossible. Vérifiez votre connexion."
            )
        }
    }

}
