/*
 * Reads and writes Firestore collections for an admin flow that imports directory entries as
 * profiles and handles user requests about existing profiles. Each import writes a profile plus an
 * import_log record in one batch, and getImportLogStatuses reads those records back so entries
 * already imported or skipped can be told apart. Hiding a profile updates it, closes the request
 * and adds its phone to import_blocklist in one batch, which gives the blocklist and phone lookups
 * something to screen new entries against. Every method suspends on await of the Firestore task,
 * so a failed task reaches the caller as an exception.
 */
package app.directory2

import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

class ProfileImportRepository(val context: Context, val db: FirebaseFirestore) {

    suspend fun getImportBlocklist(): Set<String> {
        val snap = db.collection("import_blocklist").get().await()
        // Only document ids are read; hideProfile uses the phone number as the id, so the set
        // holds blocked phone strings.
        return snap.documents.map { d -> d.id }.toSet()
    }

    suspend fun updateRequestStatus(request: ProfileRequest, status: String) {
        // Only the status field changes; a Firestore update fails when the request document does
        // not exist.
        db.collection("profile_requests").document(request.requestId).update("status", status).await()
    }

    /**
     * Nom du profil possédant déjà ce numéro (recherche exacte sur le champ `phone`).
     * Sert à DÉTECTER un doublon. Null si le numéro est vierge ou inconnu.
     */
    suspend fun findProfileNameByPhone(phone: String): String? {
        if (phone.isBlank()) return null
        // Exact string equality, so the same number stored in another format does not match; with
        // several matches, limit(1) keeps the first in Firestore's default order.
        val snap = db.collection("profiles").whereEqualTo("phone", phone).limit(1).get().await()
        // Also null when the matching profile has no name string.
        return snap.documents.firstOrNull()?.getString("name")
    }

    suspend fun getProfilePhones(): Map<String, String> {
        val snap = db.collection("profiles").get().await()
        // Profiles with a missing or blank phone are dropped and a missing name becomes ""; when
        // two profiles share a phone, toMap keeps the later one.
        return snap.documents.mapNotNull { d ->
            val ph = d.getString("phone")?.takeUnless { it.isBlank() }
            if (ph != null) ph to (d.getString("name") ?: "") else null
        }.toMap()
    }

    suspend fun hideProfile(request: ProfileRequest) {
        val snap = db.collection("profiles").document(request.profileId).get().await()
        val ownerId = snap.getString("ownerId")
        // Only admin_created profiles without an owner are hidden here; an ownerId of "", as
        // importProfiles writes, counts as no owner.
        if (snap.getString("profileStatus") != "admin_created" || (ownerId != null && !ownerId.isBlank())) {
            throw IllegalStateException("Cette fiche est gérée par son propriétaire : traitez la demande à la main.")
        }
        val phone = snap.getString("phone") ?: ""
        // The three writes commit together or not at all, so the profile is never hidden while its
        // request stays open.
        db.batch().apply {
            update(db.collection("profiles").document(request.profileId),
                mapOf("isHidden" to true, "hiddenReason" to "Retrait demandé", "hiddenAt" to com.google.firebase.Timestamp(java.util.Date())))

            update(db.collection("profile_requests").document(request.requestId), "status", "done")
            // A blank phone adds no blocklist entry; merge keeps other fields of an existing
            // blocklist document and overwrites profileId, name and at.
            if (!phone.isBlank()) {
                set(db.collection("import_blocklist").document(phone),
                    mapOf("profileId" to request.profileId, "name" to (snap.getString("name") ?: ""), "at" to com.google.firebase.Timestamp(java.util.Date())),
                    com.google.firebase.firestore.SetOptions.merge())
            }
        }.commit().await()
    }
    suspend fun importProfiles(entries: List<ImportEntry>) {
        // Falls back to "" when no user is signed in, so log records still get written.
        val adminId = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid ?: ""
        val batch = db.batch()
        // All entries share one batch and each adds two writes; one failed commit writes none of
        // them.
        entries.forEach { e ->
            val ref = db.collection("profiles").document(e.id)
            // ── Description : l'adresse telle qu'écrite sur le papier,
            //    + les autres numéros (s'il y en a) et un libellé d'horaires en texte si non structurés.
            val descParts = mutableListOf<String>()
            // Example: address "Rue 4", otherPhones ["a", "b"] and no hours gives "Rue 4\nAutres
            // numéros : a · b".
            if (!e.address.isBlank()) descParts += e.address
            if (e.otherPhones.isNotEmpty()) descParts += "Autres numéros : ${e.otherPhones.joinToString(" · ")}"
            // Hours text is used only when there are no structured horaires, so the same hours are
            // not stored twice.
            if (!e.hoursText.isBlank() && e.horaires.isEmpty()) descParts += "Horaires : ${e.hoursText}"

            val desc = descParts.joinToString("\n")

            // ── Catégories : celles de l'analyseur + celles du document annuaire,
            //    dédoublonnées et bornées.

            val catsRaw = (e.appCategories + e.categories).distinct().take(6)

            // ── Tags : tags de l'entrée + catégories du document, en MINUSCULES, dédoublonnés et bornés.
            val tags = (e.tags + e.categories.map { it.lowercase() }).distinct().take(30)

            // ── Ville/quartier = « quartier, ville », parties vides écartées.
            val cityDistrict = listOf(e.district, e.city).filter { !it.isBlank() }.joinToString(", ")
            // Every key here is written even under merge, so importing onto an existing id resets
            // counters, isHidden, ownerId and profileStatus to these values; merge only spares
            // keys missing from this map.
            val data = hashMapOf<String, Any?>(
                "name" to e.name, "type" to e.type,
                "categories" to catsRaw, "tags" to tags,
                "district" to e.district, "city" to e.city, "cityDistrict" to cityDistrict,
                "phone" to e.phone, "phoneVerified" to false, "whatsapp" to "",
                "email" to e.email, "siteWeb" to e.siteWeb,
                "bio" to "", "description" to desc,
                "profileStatus" to "admin_created", "ownerId" to "",
                "compositeScore" to 0L, "totalCalls" to 0L, "totalWA" to 0L,
                "totalViews" to 0L, "totalMails" to 0L, "totalSiteClicks" to 0L,
                "isVerified" to false, "isSponsored" to false, "isRecruiting" to false,
                "isAvailableNow" to false, "isHidden" to false,
                "rating" to 0.0f, "reviewCount" to 0,
                "photoUrl" to e.photoUrl, "coverUrl" to e.coverUrl, "googleEmail" to "",
                // ── Horaires structurés de l'entrée.
                "horaires" to e.horaires, "offres" to emptyList<String>(),
                "secteur" to e.secteur,
                "lastSponsorDate" to "", "sponsorExpiresAt" to null,
                "importSource" to "annuaire_papier", "importRef" to e.page,
                "createdAt" to com.google.firebase.Timestamp(java.util.Date())
            )
            // merge() : les champs absents de cette map restent intacts sur la fiche existante.
            batch.set(ref, data, com.google.firebase.firestore.SetOptions.merge())
            // Log d'import : l'entrée quitte la liste « à traiter » au prochain chargement.
            batch.set(
                db.collection("import_log").document(e.id),
                mapOf("status" to "imported", "by" to adminId, "at" to com.google.firebase.firestore.FieldValue.serverTimestamp()),
                com.google.firebase.firestore.SetOptions.merge())
        }
        batch.commit().await()
    }

    /**
     * Statuts du journal d'import : id d'entrée → statut ("imported" / "skipped").
     */
    suspend fun getImportLogStatuses(): Map<String, String> {
        val snap = db.collection("import_log").get().await()
        // A log record without a status string maps to "".
        return snap.documents.associate { it.id to (it.getString("status") ?: "") }
    }

    suspend fun getPendingRequests(): List<ProfileRequest> {
        // At most 30 pending requests and no ordering, so others appear only once earlier ones
        // leave pending.
        val snap = db.collection("profile_requests")
            .whereEqualTo("status", "pending")
            .limit(30)
            .get()
            .await()
        // Status is set to "pending" directly because the query already filters on it.
        return snap.documents.map { d ->
            ProfileRequest(
                requestId   = d.id,
                profileId   = d.getString("profileId") ?: "",
                profileName = d.getString("profileName") ?: "",
                kind        = d.getString("kind") ?: "",
                message     = d.getString("message") ?: "",
                contact     = d.getString("contact") ?: "",
                status      = "pending",
                createdAt   = d.getTimestamp("createdAt")?.toDate()
            )
        }
    }

    /**
     * Demandes utilisateurs récentes (pending ET traitées) : les demandes en attente d'abord,
     * puis les plus récentes en tête.
     */
    suspend fun getRecentRequests(): List<ProfileRequest> {
        // The 200 documents are taken without orderBy, so the sort below orders whichever 200
        // Firestore returns, not necessarily the newest.
        val snap = db.collection("profile_requests")
            .limit(200)
            .get()
            .await()
        // false sorts before true, putting pending first; negated millis puts newest first, and a
        // missing createdAt counts as 0 and goes last. Example: pending t=5, done t=9, pending t=7
        // gives pending 7, pending 5, done 9.
        return snap.documents.map { d ->
            ProfileRequest(
                requestId   = d.id,
                profileId   = d.getString("profileId") ?: "",
                profileName = d.getString("profileName") ?: "",
                kind        = d.getString("kind") ?: "",
                message     = d.getString("message") ?: "",
                contact     = d.getString("contact") ?: "",
                status      = d.getString("status") ?: "pending",
                createdAt   = d.getTimestamp("createdAt")?.toDate()
            )
        }.sortedWith(compareBy({ it.status != "pending" }, { -(it.createdAt?.time ?: 0L) }))
    }

    companion object {
        /**
         * Tableau JSON → List<String>, EN NETTOYANT : les chaînes vides ou blanches sont écartées.
         */
        @JvmStatic
        fun stringsFromJson(arr: org.json.JSONArray?): List<String> {
            if (arr == null) return emptyList()
            // Example: ["a", " ", ""] gives ["a"]; optString turns non-string values into text,
            // which is kept unless blank.
            return (0 until arr.length()).map { arr.optString(it) }.filter { !it.isBlank() }
        }

    }

    /**
     * Marque une entrée comme « hors annuaire » (ignorée) dans le journal d'import.
     */
    suspend fun markImportSkipped(entry: ImportEntry) {
        // Same "" fallback as importProfiles when no user is signed in.
        val adminId = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.uid ?: ""
        // merge overwrites only status, by and at, so skipping an already imported entry changes
        // its status, and a later import sets it back.
        db.collection("import_log").document(entry.id).set(
            mapOf("status" to "skipped", "by" to adminId,
                  "at" to com.google.firebase.firestore.FieldValue.serverTimestamp()),
            com.google.firebase.firestore.SetOptions.merge()
        ).await()
    }
}
