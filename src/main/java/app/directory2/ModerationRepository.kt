package app.directory2

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await

class ModerationRepository(private val firestore: FirebaseFirestore) {

    private val moderationCollection get() = firestore.collection("moderation")

    // ── Reads ─────────────────────────────────────────────────────────────────

    /** Loads the latest 100 moderation records for the admin screen. */
    suspend fun fetchRecentReports(): List<PhotoModeration> {
        val snap = moderationCollection
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(100L)
            .get()
            .await()
        // False sorts before true, so contested records come first. Within each group, records are
        // ordered by createdAt ascending, reversing the query's order.
        return snap.documents.mapNotNull { parseReport(it) }
            .sortedWith(compareBy<PhotoModeration>(
                { it.status != "contested" }, // contested first
                { it.createdAt }
            ))
    }

    /** Loads up to 30 contested moderation records. */
    suspend fun fetchContestedReports(): List<PhotoModeration> {
        val snap = moderationCollection
            .whereEqualTo("status", "contested")
            .limit(30L)
            .get()
            .await()
        return snap.documents.mapNotNull { parseReport(it) }
    }

    /**
     * Loads an owner's moderation records, keeping those that are still removed or contested
     * and those created within the last 30 days.
     */
    suspend fun fetchStaleReports(ownerId: String): List<PhotoModeration> {
        // 2_592_000_000 ms is 30 days.
        val threshold = System.currentTimeMillis() - 2_592_000_000L

        // Only 20 records are read before filtering, so the result never holds more than 20.
        val snap = moderationCollection
            .whereEqualTo("ownerId", ownerId)
            .limit(20L)
            .get()
            .await()

        return snap.documents.mapNotNull { parseReport(it) }
            .filter { report ->
                val created = report.createdAt?.toDate()?.time ?: 0L
                report.status in listOf("removed", "contested") || created > threshold
            }
            .sortedWith(compareBy { it.createdAt?.toDate()?.time ?: 0L })
    }

    // ── Writes ────────────────────────────────────────────────────────────────

    /**
     * Restores a removed photo.
     * The moderation record is marked "restored" and the photo URL is put back on the profile.
     */
    suspend fun restoreContent(report: PhotoModeration, adminUid: String, note: String) {
        // The batch commits both updates together or neither, so the record is never marked
        // restored without the profile getting its image back.
        val batch = firestore.batch()

        // The admin note is trimmed, then capped at 300 characters.
        batch.update(moderationCollection.document(report.id), mapOf(
            "status"      to "restored",
            "adminNote"   to note.trim().take(300),
            "decidedBy"   to adminUid,
            "decidedAt"   to FieldValue.serverTimestamp()
        ))

        val profileRef = firestore.collection("profiles")
            .document(report.profileId)
        // For reports built by parseReport, field is always photoUrl or coverUrl, so only one of
        // those two profile fields is written.
        batch.update(profileRef, report.field, report.imageUrl)

        batch.commit().await()
    }

    /**
     * Upholds the original removal decision (rejects the contest).
     * The moderation record is marked "upheld".
     */
    suspend fun upholdReport(report: PhotoModeration, adminUid: String, note: String) {
        moderationCollection.document(report.id).update(mapOf(
            "status"      to "upheld",
            "adminNote"   to note.trim().take(300),
            "decidedBy"   to adminUid,
            "decidedAt"   to FieldValue.serverTimestamp()
        )).await()
    }

    /**
     * Submits a contest for a removed photo.
     * Contest message is trimmed and capped at 500 chars.
     */
    suspend fun markContested(moderationDocId: String, message: String) {
        moderationCollection.document(moderationDocId).update(mapOf(
            "status"          to "contested",
            "contestMessage"  to message.trim().take(500),
            "contestedAt"     to FieldValue.serverTimestamp()
        )).await()
    }

    // ── Mapping ───────────────────────────────────────────────────────────────

    private fun parseReport(doc: DocumentSnapshot): PhotoModeration? {
        // Only photoUrl and coverUrl records are handled
        val photoField = doc.getString("field")
            ?: return null
        // Other fields are dropped here, so every report returned names a field that
        // restoreContent can write back.
        if (photoField !in listOf("photoUrl", "coverUrl")) return null
        return PhotoModeration(
            id             = doc.id,
            profileId      = doc.getString("profileId") ?: "",
            ownerId        = doc.getString("ownerId")   ?: "",
            field          = photoField,
            imageUrl       = doc.getString("imageUrl")  ?: "",
            reason         = doc.getString("reason")     ?: "",
            status         = doc.getString("status")     ?: "removed",
            contestMessage = doc.getString("contestMessage") ?: "",
            adminNote      = doc.getString("adminNote")      ?: "",
            createdAt      = doc.getTimestamp("createdAt")
        )
    }
}
