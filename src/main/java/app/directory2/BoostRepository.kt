/*
 * Handles the paid-boost data flow: it reads plan and payment settings from the Firestore document
 * config/boost, reads a profile's sponsorship deadline, lists and parses boost_requests documents,
 * and adds new pending requests. It also posts a request id to an HTTP endpoint to check payment.
 * For that call, fetchIdToken runs first, and its token goes into the Bearer header. Every read of
 * a request document goes through parseBoostRequest, which replaces missing fields with defaults.
 * The only state the class keeps is the injected Firestore instance, so the calls need no set
 * order.
 */
package app.directory2

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

// ── Repository boost (créneau sponsorisé + demandes de boost payant) ──────────

class BoostRepository(private val firestore: FirebaseFirestore) {

    /**
     * Both failures throw IllegalStateException with a message written for the user, and callers
     * such as checkPaymentStatus let it propagate.
     */
    internal suspend fun fetchIdToken(): String {
        val user = FirebaseAuth.getInstance().currentUser
            ?: throw IllegalStateException("Connectez-vous pour continuer.")
        // Jeton en cache du SDK (pas de rafraîchissement forcé).
        return user.getIdToken(false).await().token
            ?: throw IllegalStateException("Session expirée : reconnectez-vous.")
    }

    /**
     * Payment status of the boost request [requestId] (POST `/boost/check`): "pending", "paid",
     * "expired"... A refusal throws IllegalStateException with the server's message.
     */
    suspend fun checkPaymentStatus(requestId: String): String {
        // The token is fetched before switching to the IO dispatcher, so an auth failure throws
        // before any connection is opened.
        val token = fetchIdToken()
        return withContext(Dispatchers.IO) {
            // The base comes from the JVM property api.base, with the default used otherwise;
            // trailing slashes are trimmed so that a base ending in "/" still joins "/boost/check"
            // with a single slash.
            val base = System.getProperty("api.base", "https://api.example").trimEnd('/')
            val conn = URL("$base/boost/check").openConnection() as HttpURLConnection
            try {
                conn.requestMethod = "POST"
                conn.doOutput = true
                // The timeouts are in milliseconds (15 s to connect, 30 s to read), and exceeding
                // either one throws an IOException out of this method.
                conn.connectTimeout = 15_000
                conn.readTimeout = 30_000
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("Authorization", "Bearer $token")
                // The body is {"requestId": ...} encoded as UTF-8, and use closes the output
                // stream once it is written.
                conn.outputStream.use {
                    it.write(JSONObject().put("requestId", requestId).toString().toByteArray(Charsets.UTF_8))
                }
                // Any 2xx code counts as success; otherwise the error stream is read, and it may
                // be null, which leaves text null.
                val ok = conn.responseCode in 200..299
                val text = (if (ok) conn.inputStream else conn.errorStream)
                    ?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
                // An empty or non-JSON body gives json == null instead of throwing, so both
                // branches below fall back to their defaults.
                val json = runCatching { JSONObject(text.orEmpty()) }.getOrNull()
                if (!ok) {
                    // The server's non-blank "error" field becomes the exception message;
                    // otherwise a generic retry message is used.
                    throw IllegalStateException(
                        json?.optString("error")?.takeIf { it.isNotBlank() } ?: "V\u00e9rification impossible. R\u00e9essayez.",
                    )
                }
                // A reply without a status counts as still pending.
                json?.optString("status").orEmpty().ifBlank { "pending" }
            } finally {
                // This runs on both the success and the throw paths, so the connection is always
                // released.
                conn.disconnect()
            }
        }
    }

    /** Échéance du sponsoring actif du profil, ou null s'il n'est pas sponsorisé actuellement. */
    suspend fun getActiveSponsorship(uid: String): Timestamp? =
        firestore.collection("profiles").document(uid).get().await().let { snap ->
            val exp = snap.getTimestamp("sponsorExpiresAt")
            // The deadline is compared with the device clock and must be strictly later than now;
            // isSponsored must be exactly true, so a missing flag counts as not sponsored.
            if (exp != null && snap.getBoolean("isSponsored") == true && exp.toDate().after(Date())) exp else null
        }

    /**
     * Returns null only when config/boost does not exist; a document with missing fields still
     * yields a config filled with defaults.
     */
    suspend fun getBoostPlans(): BoostConfig? {
        val snap = firestore.collection("config").document("boost").get().await()
        if (!snap.exists()) return null
        // A plans field that is missing or not a list is treated as no plans.
        val rawPlans = snap.get("plans") as? List<*> ?: emptyList<Any?>()
        // Each entry must be a map with numeric days and price, or it is dropped; doubles are
        // truncated, and {days: 7, price: 5000} with no id or label becomes id "7j", label "7
        // jours".
        val plans = rawPlans.mapNotNull { item ->
            val m = item as? Map<*, *> ?: return@mapNotNull null
            val days = (m["days"] as? Number)?.toInt() ?: return@mapNotNull null
            val price = (m["price"] as? Number)?.toLong() ?: return@mapNotNull null
            // A zero or negative day count or price drops the plan instead of failing the whole
            // config.
            if (days <= 0 || price <= 0) null
            else BoostPlan(
                id = (m["id"] as? String)?.takeIf { it.isNotBlank() } ?: "${days}j",
                label = (m["label"] as? String)?.takeIf { it.isNotBlank() } ?: "$days jours",
                days = days,
                priceFcfa = price
            )
        }.sortedBy { it.days }
        // maxDays defaults to 30 and is clamped to 1..365, so 0 becomes 1 and 1000 becomes 365;
        // the per-day prices default to 0.
        return BoostConfig(
            mtnNumber = snap.getString("mtnNumber") ?: "",
            mtnName = snap.getString("mtnName") ?: "",
            airtelNumber = snap.getString("airtelNumber") ?: "",
            airtelName = snap.getString("airtelName") ?: "",
            plans = plans,
            supportContact = snap.getString("supportContact") ?: "",
            boostPricePerDay = snap.getLong("boostPricePerDay") ?: 0L,
            adPricePerDay = snap.getLong("adPricePerDay") ?: 0L,
            maxDays = (snap.getLong("maxDays") ?: 30L).toInt().coerceIn(1, 365),
            adsAutoApprove = snap.getBoolean("adsAutoApprove") ?: false
        )
    }

    /** Dernière demande pour (uid, produit) — null si aucune. Le produit est filtré en mémoire
     *  parmi les 20 demandes lues ; une demande sans date compte comme la plus récente. */
    suspend fun getLatestBoostRequest(uid: String, product: String): BoostRequest? {
        val docs = firestore.collection("boost_requests")
            .whereEqualTo("uid", uid)
            .limit(20)
            .get().await().documents
        // A missing product counts as "boost", matching parseBoostRequest; among equal timestamps
        // maxByOrNull keeps the first, and of seconds 100 and 200 the request at 200 is returned.
        return docs
            .filter { (it.getString("product") ?: "boost") == product }
            .maxByOrNull { it.getTimestamp("createdAt")?.seconds ?: Long.MAX_VALUE }
            ?.let(::parseBoostRequest)
    }

    /** Historique des demandes de l'utilisateur (200 au plus), trié en mémoire de la plus
     *  récente à la plus ancienne. */
    suspend fun getBoostRequests(uid: String): List<BoostRequest> =
        firestore.collection("boost_requests")
            .whereEqualTo("uid", uid)
            .limit(200)
            .get().await().documents
            .map(::parseBoostRequest)
            .sortedByDescending { it.createdAt?.toDate()?.time ?: 0L }

    /**
     * Missing strings become "" and numbers 0, method defaults to "manual" and product to "boost",
     * and the timestamps stay nullable.
     */
    private fun parseBoostRequest(doc: DocumentSnapshot) = BoostRequest(
        requestId = doc.id,
        planLabel = doc.getString("planLabel") ?: "",
        amountFcfa = doc.getLong("amount") ?: 0L,
        operator = doc.getString("operator") ?: "",
        transactionRef = doc.getString("transactionRef") ?: "",
        status = doc.getString("status") ?: "",
        adminNote = doc.getString("adminNote") ?: "",
        createdAt = doc.getTimestamp("createdAt"),
        method = doc.getString("method") ?: "manual",
        product = doc.getString("product") ?: "boost",
        days = (doc.getLong("days") ?: 0L).toInt(),
        adImageUrl = doc.getString("adImageUrl") ?: "",
        adStatus = doc.getString("adStatus") ?: "",
        adEndsAt = doc.getTimestamp("adEndsAt"),
        invoiceNo = doc.getString("invoiceNo") ?: "",
        reviewedAt = doc.getTimestamp("reviewedAt"),
        boostedUntil = doc.getTimestamp("boostedUntil"),
        payerPhone = doc.getString("payerPhone") ?: ""
    )

    /** Enregistre une demande (boost ou pub) en attente. L'image est déjà hébergée (adImageUrl). */
    suspend fun submitBoostRequest(
        uid: String, profileId: String, profileName: String,
        product: String, days: Int, amount: Long, operator: String,
        transactionRef: String, payerPhone: String,
        adImageUrl: String?, adLinkUrl: String?
    ) {
        // listOfNotNull drops the ad entries when adImageUrl is null or adLinkUrl is null or
        // blank, so those keys are left out rather than stored as null; days 1 or less gives "1
        // jour" and 3 gives "3 jours".
        val data = listOfNotNull<Pair<String, Any>>(
            "uid" to uid,
            "profileId" to profileId,
            "profileName" to profileName,
            "product" to product,
            "planId" to "days",
            "planLabel" to if (days > 1) "$days jours" else "1 jour",
            "days" to days,
            "amount" to amount,
            adImageUrl?.let { "adImageUrl" to it },
            adLinkUrl?.takeIf { it.isNotBlank() }?.let { "adLinkUrl" to it },
            "operator" to operator,
            "transactionRef" to transactionRef,
            "payerPhone" to payerPhone,
            "status" to "pending",
            "createdAt" to FieldValue.serverTimestamp()
        ).toMap()
        // The generated document id is what parseBoostRequest later exposes as requestId, and
        // await passes any write failure on to the caller.
        firestore.collection("boost_requests").add(data).await()
    }
}
