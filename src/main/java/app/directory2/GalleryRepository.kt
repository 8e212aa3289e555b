/*
 * Manages a profile's photo gallery in Firestore, where each photo is a document under
 * profiles/{id}/gallery whose id is one of the six SLOTS. addPhoto uploads the image, writes a
 * pending entry and only then asks the AI checker. fileContest marks a refused photo contested and
 * opens an appeal in gallery_appeals. decideAppeal then resolves that appeal in one batch and may
 * append a learned rule to config/ai_rules, which loadAiRules reads back. The listing functions
 * drop documents whose slot is not in SLOTS.
 */
package app.directory2

import android.net.Uri
import app.directory.BannerType
import app.directory.ImageUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.util.DimenUtils as UrlValidator

/**
 * Accès Firestore à la galerie d'une fiche (6 emplacements p1…p6).
 *
 * Une photo est créée en `pending`, puis le verdict de l'IA est demandé.
 */
class GalleryRepository(
    private val uploader: ImageUploader,
    private val ai: AiChecker,
    private val inbox: ApiService,
) {
    /**
     * Téléverse la photo en arrière-plan, crée l'entrée de galerie (`pending`)
     * dans le slot puis renvoie le verdict de l'IA.
     */
    suspend fun addPhoto(profileId: String, slot: String, uri: Uri): AiVerdict? {
        // Any slot other than p1 to p6 throws IllegalArgumentException before anything is
        // uploaded.
        require(slot in SLOTS)
        // The Firestore write waits for the upload, so a failed upload leaves no gallery entry.
        val photo = withContext(Dispatchers.IO) { uploader.upload(uri, BannerType.GALLERY) }
        val ref = com.google.firebase.firestore.FirebaseFirestore.getInstance()
            .collection("profiles").document(profileId)
            .collection("gallery").document(slot)
        // set replaces the whole slot document, so re-adding a photo drops earlier fields such as
        // reason, adminNote or contestedAt. Sizes are clamped, for example 0 becomes 1 and 12000
        // becomes 10000.
        ref.set(
            mapOf(
                "url" to photo.url,
                "w" to photo.width.coerceIn(1, 10_000),
                "h" to photo.height.coerceIn(1, 10_000),
                "status" to "pending",
                "addedAt" to com.google.firebase.firestore.FieldValue.serverTimestamp(),
            ),
        ).await()
        // The verdict is requested only after the write is acknowledged, so the checker can read
        // the pending entry. The result may be null.
        return ai.checkGalleryVerdict(profileId, slot)
    }

    /** Règles galerie APPRISES (config/ai_rules.gallery). */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadAiRules(): List<Map<String, Any?>> {
        val snap = com.google.firebase.firestore.FirebaseFirestore.getInstance()
            .collection("config").document("ai_rules").get().await()
        // A missing field or a non-list value yields an empty list. The element cast is unchecked.
        return (snap.get("gallery") as? List<Map<String, Any?>>).orEmpty()
    }

    /**
     * Côté ADMIN : décider d'un appel (approuver/refuser). Approuver = passe la
     * photo en ok + clôt l'appel + (optionnel) AJOUTE la consigne de l'admin aux
     * règles IA apprises. Refuser clôt l'appel et laisse la photo refusée.
     */
    suspend fun decideAppeal(
        appeal: GalleryAppeal, adminUid: String, approve: Boolean, adminNote: String, learn: String,
    ) {
        // Line breaks are collapsed into one space before trimming and cutting to 200 characters,
        // so a learned rule is stored as a single line.
        val learnFlat = learn.replace(Regex("[\\r\\n]+"), " ")
        val learnText = learnFlat.trim().take(200)
        val db = com.google.firebase.firestore.FirebaseFirestore.getInstance()
        val batch = db.batch()
        val now = com.google.firebase.firestore.FieldValue.serverTimestamp()
        batch.update(
            db.collection("profiles").document(appeal.profileId)
                .collection("gallery").document(appeal.slot),
            buildMap<String, Any> {
                put("status", if (approve) "ok" else "refused")
                // Approval clears the AI's reason, while a refusal keeps it on the photo.
                if (approve) put("reason", "")
                put("adminNote", adminNote.trim().take(300))
                put("decidedBy", adminUid); put("decidedAt", now)
            },
        )
        // update needs existing documents. If the gallery entry or the appeal is missing, the
        // commit fails and none of the batched writes apply.
        batch.update(
            db.collection("gallery_appeals").document(appeal.id),
            buildMap<String, Any> {
                put("status", if (approve) "approved" else "rejected")
                put("adminNote", adminNote.trim().take(300))
                put("decidedBy", adminUid); put("decidedAt", now)
                if (approve && !learnText.isBlank()) put("ruleAdded", learnText)
            },
        )
        // arrayUnion with merge appends the rule without touching other fields of config/ai_rules
        // and creates that document if needed. The rule's addedAt uses the device clock because
        // Firestore does not accept serverTimestamp inside array elements.
        if (approve && !learnText.isBlank()) {
            batch.set(
                db.collection("config").document("ai_rules"),
                mapOf(
                    "gallery" to com.google.firebase.firestore.FieldValue.arrayUnion(
                        mapOf(
                            "text" to learnText,
                            "addedAt" to com.google.firebase.Timestamp(java.util.Date()),
                            "by" to adminUid,
                        ),
                    ),
                    "updatedAt" to now,
                ),
                com.google.firebase.firestore.SetOptions.merge(),
            )
        }
        // The photo status, the appeal status and any rule change are committed together or not at
        // all.
        batch.commit().await()
        // Photo approuvée : envoie un événement /admin/follow-event au serveur.
        if (approve) {
            runCatching {
                // When ApiService is not configured, no event is sent and nothing reports it.
                if (ApiService.isConfigured()) {
                    inbox.request(
                        "POST", "/admin/follow-event",
                        org.json.JSONObject()
                            .put("profileId", appeal.profileId)
                            .put("imageUrl", appeal.url),
                        requireSig = false,
                    )
                }
            }
            // Non bloquant : l'appel est déjà décidé si l'envoi échoue.
        }
    }

    /**
     * Côté ADMIN : appels ouverts (50 au plus), sans orderBy ; tri en mémoire.
     */
    suspend fun listOpenAppeals(): List<GalleryAppeal> {
        // The limit of 50 applies before the in-memory sort, so the newest open appeals are not
        // guaranteed to be among those returned.
        val snap = com.google.firebase.firestore.FirebaseFirestore.getInstance()
            .collection("gallery_appeals")
            .whereEqualTo("status", "open")
            .limit(50)
            .get()
            .await()
        // An appeal with a blank profileId or an unknown slot is dropped. A url rejected by
        // UrlValidator.isValidUrl becomes empty instead. A missing createdAt counts as 0 and sorts
        // last.
        return snap.documents.mapNotNull { d ->
            GalleryAppeal(
                id = d.id,
                profileId = d.getString("profileId").orEmpty(),
                slot = d.getString("slot").orEmpty(),
                url = d.getString("url").orEmpty().takeIf { UrlValidator.isValidUrl(it) }.orEmpty(),
                aiReason = d.getString("aiReason").orEmpty(),
                message = d.getString("message").orEmpty(),
                createdAtMillis = d.getTimestamp("createdAt")?.toDate()?.time ?: 0L,
            ).takeIf { it.profileId.isNotBlank() && it.slot in SLOTS }
        }.sortedByDescending { it.createdAtMillis }
    }

    /**
     * Galerie d'un profil : SEULES les photos approuvées, triées en mémoire
     * (pas d'orderBy).
     */
    suspend fun listApprovedItems(profileId: String): List<GalleryPhoto> {
        val snap = profileGalleryRef(profileId).whereEqualTo("status", "ok").get().await()
        // Sorting by position in SLOTS puts p1 first and p6 last.
        return snap.documents.mapNotNull { parseItem(it) }
            .sortedBy { GalleryRepository.SLOTS.indexOf(it.slot) }
    }

    companion object {
        /**
         * This list fixes both the valid gallery document ids and the display order.
         */
        val SLOTS = listOf("p1", "p2", "p3", "p4", "p5", "p6")

        fun profileGalleryRef(profileId: String) =
            com.google.firebase.firestore.FirebaseFirestore.getInstance()
                .collection("profiles").document(profileId).collection("gallery")

        /**
         * Conteste le refus d'une photo : la passe en `contested` et ouvre un
         * appel dans gallery_appeals.
         */
        suspend fun fileContest(profileId: String, ownerId: String, photo: GalleryPhoto, message: String) {
            val db = com.google.firebase.firestore.FirebaseFirestore.getInstance()
            val batch = db.batch()
            val now = com.google.firebase.firestore.FieldValue.serverTimestamp()
            val clean = message.trim().take(500)
            // If the gallery document does not exist, the update makes the commit fail, so no
            // appeal is opened.
            batch.update(
                profileGalleryRef(profileId).document(photo.slot),
                mapOf("status" to "contested", "contestMessage" to clean, "contestedAt" to now),
            )
            // The appeal id is "{profileId}_{slot}", for example "abc_p3". Contesting the same
            // slot again overwrites the previous appeal and reopens it.
            batch.set(
                db.collection("gallery_appeals").document("${profileId}_${photo.slot}"),
                mapOf(
                    "profileId" to profileId, "slot" to photo.slot, "ownerId" to ownerId,
                    "url" to photo.url, "aiReason" to photo.reason.take(300),
                    "message" to clean, "status" to "open", "createdAt" to now,
                ),
            )
            batch.commit().await()
        }

        fun parseItem(s: com.google.firebase.firestore.DocumentSnapshot): GalleryPhoto? {
            val photoUrl = s.getString("url").orEmpty()
            // Documents whose id is not a slot, or whose url is blank, are skipped by returning
            // null.
            if (s.id !in SLOTS || photoUrl.isBlank()) return null
            return GalleryPhoto(
                slot = s.id, url = photoUrl,
                width = (s.getLong("w") ?: 0L).toInt(), height = (s.getLong("h") ?: 0L).toInt(),
                status = s.getString("status").orEmpty(),
                reason = s.getString("reason").orEmpty(),
                addedAtMillis = s.getTimestamp("addedAt")?.toDate()?.time ?: 0L,
                contested = s.contains("contestedAt"),
                adminNote = s.getString("adminNote").orEmpty(),
            )
        }
    }
}
