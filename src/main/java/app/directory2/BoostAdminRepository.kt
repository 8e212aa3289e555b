/*
 * Gives an admin screen its Firestore reads and writes: checking who the signed-in admin is,
 * listing and deciding boost and ad requests, handling reports, editing and searching profiles,
 * and counting stats. Each method runs its own queries and awaits them. No state is kept between
 * calls beyond the injected Firestore instance and the FirebaseAuth lookup in the companion.
 * Writes that touch two documents, such as a profile and its request, or a request and its
 * ads_live entry, go through one batch so both land or neither does. The companion's parsers turn
 * snapshots into AdminUser and AdminBoostRequest, filling missing fields with defaults.
 */
package app.directory2

import app.auth.PhoneNumbers
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.Date
import java.util.Locale

/**
 * Admin repository backed by Firestore (direct reads and batched writes).
 */
class BoostAdminRepository(
    val firestore: FirebaseFirestore,
) {

    /**
     * Verifies the caller against /admins.
     */
    suspend fun fetchCurrentAdmin(): AdminUser? {
        // Signed-out and anonymous users get null, so only a real account reaches the super-admin
        // check or the /admins lookup.
        val user = currentAuth().currentUser ?: return null
        if (user.isAnonymous) return null
        // Bootstrap super admin: gets every permission without an /admins document.
        if (user.isEmailVerified && PhoneNumbers.isSuperAdmin(user.email)) {
            return AdminUser(user.uid, "super", AdminSection.entries.toSet(), user.displayName ?: "", user.email ?: "")
        }
        // runCatching turns any failed read into null, so the caller sees the same result as for a
        // missing document; parseAdmin can still return null for an unknown role.
        val snap = runCatching { firestore.collection("admins").document(user.uid).get().await() }.getOrNull()
        return if (snap != null && snap.exists()) parseAdmin(snap) else null
    }

    /** The home screen's configuration (config/home), followed live; a missing document gives the defaults. */
    fun homeConfig(): Flow<HomeConfig> = callbackFlow {
        // The listener's error argument is ignored, and each snapshot, even a null one, is handed
        // to HomeConfig.fromDoc and offered with trySend, which drops a value rather than
        // suspending; awaitClose keeps the flow open until the collector cancels, then removes the
        // listener.
        val registration = firestore.collection("config").document("home")
            .addSnapshotListener { snapshot, _ -> trySend(HomeConfig.fromDoc(snapshot)) }
        awaitClose { registration.remove() }
    }

    /** All admins, sorted. */
    suspend fun fetchAdmins(): List<AdminUser> =
        firestore.collection("admins").get().await().documents
            .mapNotNull { parseAdmin(it) }
            .sortedWith(compareBy<AdminUser>({ it.role != "super" }, { it.name }))

    /**
     * Requests awaiting an admin:
     * 1. `adStatus == "review"`                          — an ad waiting for review
     * 2. `status == "pending"` AND `method == "manual"`  — a manual boost payment
     * Both lists are merged and deduplicated by document id.
     */
    suspend fun fetchPendingBoostRequests(): List<AdminBoostRequest> {
        val reqs = firestore.collection("boost_requests")
        // Each query is capped at 30 documents, so at most 60 come back before deduplication.
        val byAd = reqs.whereEqualTo("adStatus", "review").limit(30).get().await().documents
        val byManual = reqs.whereEqualTo("status", "pending")
            .whereEqualTo("method", "manual")
            .limit(30).get().await().documents
        // A request that is both in review and a pending manual payment is in both lists;
        // distinctBy keeps the first copy, the one from byAd.
        return (byAd + byManual).distinctBy { it.id }.map { parseBoostRequest(it) }
    }

    /**
     * Newest first, up to 100; Firestore's orderBy leaves out documents that lack createdAt.
     */
    suspend fun fetchRecentBoostRequests(): List<AdminBoostRequest> =
        firestore.collection("boost_requests").orderBy("createdAt", Query.Direction.DESCENDING).limit(100).get().await().documents
            .map { parseBoostRequest(it) }

    suspend fun approveBoost(request: AdminBoostRequest) {
        // With no signed-in user the reviewer is stored as an empty string.
        val reviewer = currentAuth().currentUser?.uid.orEmpty()
        // Approving a boost only writes the sponsor fields of the profile
        // (isSponsored + sponsorExpiresAt). An active sponsorship is extended
        // from its current expiry, otherwise the period starts now.
        val prof = firestore.collection("profiles").document(request.profileId).get().await()
        // A missing expiry becomes 0, which is never later than now, so it falls to the
        // fresh-period branch.
        val existingExpiry = prof.getTimestamp("sponsorExpiresAt")?.toDate()?.time ?: 0L
        val nowMs = System.currentTimeMillis()
        // Example: an active sponsorship ending 5 days from now with days = 7 ends 12 days from
        // now; a lapsed one ends 7 days from now.
        val base = if (prof.getBoolean("isSponsored") == true && existingExpiry > nowMs) existingExpiry else nowMs
        // days is an Int, but multiplying by a Long constant keeps the product Long: 30 days is
        // 2_592_000_000 ms, beyond Int range.
        val newExpiryMs = base + request.days * 86_400_000L

        // update fails if either document is missing, and the batch then leaves both unchanged.
        val batch = firestore.batch()
        batch.update(firestore.collection("profiles").document(request.profileId), mapOf(
            "isSponsored" to true,
            "sponsorExpiresAt" to Timestamp(Date(newExpiryMs)),
        ))
        batch.update(firestore.collection("boost_requests").document(request.id), mapOf(
            "status" to "approved",
            "reviewedBy" to reviewer,
            "reviewedAt" to FieldValue.serverTimestamp(),
        ))
        batch.commit().await()
    }

    suspend fun rejectBoost(request: AdminBoostRequest) {
        val reviewer = currentAuth().currentUser?.uid.orEmpty()
        // Only the request changes; the profile's sponsor fields are not touched.
        firestore.collection("boost_requests").document(request.id).update(mapOf(
            "status" to "rejected",
            "reviewedBy" to reviewer,
            "reviewedAt" to FieldValue.serverTimestamp(),
        )).await()
    }

    /**
     * A report without a status is shown as pending.
     */
    suspend fun fetchReports(): List<AdminReport> =
        firestore.collection("reports").orderBy("createdAt", Query.Direction.DESCENDING).limit(100).get().await().documents.map { doc ->
            AdminReport(
                id = doc.id,
                profileId = doc.getString("profileId").orEmpty(),
                reason = doc.getString("reason").orEmpty(),
                status = doc.getString("status") ?: "pending",
                createdAt = doc.getTimestamp("createdAt")?.toDate(),
            )
        }

    /**
     * status is filled in as pending because the query already matched it; up to 30 results come
     * back in Firestore's default document-id order.
     */
    suspend fun fetchPendingReports(): List<AdminReport> =
        firestore.collection("reports").whereEqualTo("status", "pending").limit(30).get().await().documents.map { doc ->
            AdminReport(
                id = doc.id,
                profileId = doc.getString("profileId").orEmpty(),
                reason = doc.getString("reason").orEmpty(),
                status = "pending",
                createdAt = doc.getTimestamp("createdAt")?.toDate(),
            )
        }

    suspend fun updateReportStatus(reportId: String, status: String) {
        firestore.collection("reports").document(reportId).update("status", status).await()
    }

    suspend fun updateProfile(id: String, fields: Map<String, Any?>) {

        // update changes only the listed keys and fails for a missing profile; a null value stores
        // a Firestore null rather than removing the field.
        firestore.collection("profiles").document(id).update(fields).await()
    }

    /**
     * Pricing + auto-approve settings from config/boost.
     * Defaults for missing fields: 150/day for a boost, 500/day for an ad,
     * max 30 days, ad auto-approve off.
     */
    suspend fun fetchBoostPricing(): BoostSettings {

        val snap = firestore.collection("config").document("boost").get().await()
        // Each field falls back on its own, and a missing config/boost document yields all
        // defaults, because the getters return null on a snapshot that does not exist.
        return BoostSettings(
            snap.getLong("boostPricePerDay") ?: 150L,
            snap.getLong("adPricePerDay") ?: 500L,
            (snap.getLong("maxDays") ?: 30L).toInt(),
            snap.getBoolean("adsAutoApprove") ?: false,
        )
    }

    /**
     * Activates an ad: marks the request approved/live and publishes it to
     * ads_live in the same batch. The link is only copied when it is https.
     */
    suspend fun activateAd(request: AdminBoostRequest) {
        val reviewer = currentAuth().currentUser?.uid.orEmpty()
        val now = Timestamp(Date())
        // Unlike approveBoost, the ad period always starts now, whatever end date it had before;
        // days = 3 ends 259_200_000 ms later.
        val endsMs = System.currentTimeMillis() + request.days * 86_400_000L

        val batch = firestore.batch()
        batch.update(firestore.collection("boost_requests").document(request.id), mapOf(
            "status" to "approved",
            "adStatus" to "live",
            "adStartsAt" to now,
            "adEndsAt" to Timestamp(Date(endsMs)),
            "reviewedBy" to reviewer,
            "reviewedAt" to FieldValue.serverTimestamp(),
        ))
        // Keyed by the request id, so one request has at most one ads_live document.
        val liveFields = mutableMapOf<String, Any>(
            "imageUrl" to request.adImageUrl,
            "profileId" to request.profileId,
            "profileName" to request.profileName,
            "startsAt" to now,
            "endsAt" to Timestamp(Date(endsMs)),
        )
        // Any other link, empty or http, is left out; with merge, a linkUrl already on the
        // document is then kept.
        if (request.adLinkUrl.startsWith("https://")) {
            liveFields["linkUrl"] = request.adLinkUrl
        }
        // merge creates the document if missing and keeps fields not in liveFields.
        batch.set(firestore.collection("ads_live").document(request.id), liveFields, SetOptions.merge())
        batch.commit().await()
    }

    /** Refuses an ad (a pending request becomes "rejected", adStatus "refused") and removes it from ads_live. */
    suspend fun refuseAd(request: AdminBoostRequest, note: String) {
        val batch = firestore.batch()
        // Only a pending request becomes rejected; an approved one keeps its status while adStatus
        // turns refused.
        val status = if (request.status == "pending") "rejected" else request.status
        batch.update(firestore.collection("boost_requests").document(request.id), mapOf(
            "status" to status,
            "adStatus" to "refused",
            "adminNote" to note.take(200),
            "reviewedBy" to currentAuth().currentUser?.uid.orEmpty(),
            "reviewedAt" to FieldValue.serverTimestamp(),
        ))
        // Deleting a document that does not exist succeeds, so refusing an ad that never went live
        // still commits.
        batch.delete(firestore.collection("ads_live").document(request.id))
        batch.commit().await()
    }

    suspend fun searchProfiles(queryText: String): List<Profile> {
        val query = queryText.trim().lowercase(Locale.ROOT)
        // Only the 300 oldest profiles by createdAt are read, and matching happens on the device.
        val snapshot = firestore.collection("profiles")
            .orderBy("createdAt")
            .limit(300)
            .get()
            .await()
        val profiles = snapshot.documents.mapNotNull { doc ->
            doc.toObject(Profile::class.java)?.copy(id = doc.id)
        }
        // A blank query returns every fetched profile. The id test uses the trimmed text without
        // lowercasing, and the phone test strips spaces on both sides, so "07 12" matches
        // "0712345".
        return profiles.filter { profile ->
            query.isBlank() ||
                profile.id == queryText.trim() ||
                profile.name.lowercase(Locale.ROOT).contains(query) ||
                profile.effectiveEmail.lowercase(Locale.ROOT).contains(query) ||
                profile.phone.replace(" ", "").contains(query.replace(" ", ""))
        }
    }

    suspend fun loadStats(manageBoosts: Boolean, moderate: Boolean): AdminStats {
        // Totals come from at most 1000 profiles.
        val profiles = firestore.collection("profiles").limit(1000).get().await().documents
        val now = Date()
        // Each pending count is fetched only when the matching flag is set, and a failed query
        // counts as 0 so the rest of the stats still load; the boost count matches any pending
        // request, whatever its method.
        val pendingBoosts = if (manageBoosts) {
            runCatching { firestore.collection("boost_requests").whereEqualTo("status", "pending").get().await().size() }.getOrDefault(0)
        } else 0
        val pendingReports = if (moderate) {
            runCatching { firestore.collection("reports").whereEqualTo("status", "pending").get().await().size() }.getOrDefault(0)
        } else 0

        // A sponsored profile counts only while its expiry is after now; missing views or calls
        // add 0.
        return AdminStats(
            profiles.size,
            profiles.count { it.getBoolean("isVerified") == true },
            profiles.count { doc ->
                doc.getBoolean("isSponsored") == true &&
                    (doc.getTimestamp("sponsorExpiresAt")?.toDate()?.after(now) == true)
            },
            profiles.count { it.getBoolean("isHidden") == true },
            pendingBoosts,
            pendingReports,
            profiles.sumOf { it.getLong("totalViews") ?: 0L },
            profiles.sumOf { it.getLong("totalCalls") ?: 0L },
        )
    }

    companion object {
        /**
         * A missing role, or a role other than super or admin, gives null; unknown perm keys are
         * dropped, and perms that is absent or not a list gives an empty set.
         */
        fun parseAdmin(g: DocumentSnapshot): AdminUser? {
            val role = g.getString("role") ?: return null
            if (role != "super" && role != "admin") return null
            val perms = (g.get("perms") as? List<String>).orEmpty()
                .mapNotNull { AdminSection.entries.firstOrNull { m -> m.key == it } }
                .toSet()
            return AdminUser(
                uid = g.id,
                role = role,
                perms = perms,
                name = g.getString("name").orEmpty(),
                email = g.getString("email").orEmpty(),
            )
        }

        /**
         * Missing fields become empty strings or 0, except that status defaults to pending,
         * product to boost and method to manual.
         */
        fun parseBoostRequest(g: DocumentSnapshot) = AdminBoostRequest(
            id = g.id,
            profileId = g.getString("profileId").orEmpty(),
            profileName = g.getString("profileName").orEmpty(),
            planLabel = g.getString("planLabel").orEmpty(),
            days = (g.getLong("days") ?: 0L).toInt(),
            amount = g.getLong("amount") ?: 0L,
            operator = g.getString("operator").orEmpty(),
            transactionRef = g.getString("transactionRef").orEmpty(),
            payerPhone = g.getString("payerPhone").orEmpty(),
            status = g.getString("status") ?: "pending",
            createdAt = g.getTimestamp("createdAt")?.toDate(),
            product = g.getString("product") ?: "boost",
            method = g.getString("method") ?: "manual",
            openpayStatus = g.getString("openpayStatus").orEmpty(),
            adImageUrl = g.getString("adImageUrl").orEmpty(),
            adLinkUrl = g.getString("adLinkUrl").orEmpty(),
            adStatus = g.getString("adStatus").orEmpty(),
            adEndsAt = g.getTimestamp("adEndsAt")?.toDate(),
            adminNote = g.getString("adminNote").orEmpty(),
            aiVerdict = g.getString("aiVerdict").orEmpty(),
            aiReason = g.getString("aiReason").orEmpty(),
        )

        /**
         * Looked up on each call, so every method sees the current sign-in state.
         */
        fun currentAuth() = FirebaseAuth.getInstance()
    }
}
