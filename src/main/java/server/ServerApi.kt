package app.directory2

import app.engagement.InboxItem
import app.engagement.InboxStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import app.stats.CardStats
import app.stats.DayStat
import app.stats.Stats
import app.stats.TermStat
import app.stats.Totals
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import kotlinx.coroutines.tasks.await
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Instant
import java.util.regex.Pattern
import kotlin.coroutines.cancellation.CancellationException

// URL de base du serveur ; vide => serveur non configuré.
private val BASE_URL get() = System.getProperty("api.server.base", "https://api.server.example")

class ApiService(internal val local: InboxStorage) {

    /**
     * Trailing slashes are stripped first, so a base of only "/" counts as unconfigured.
     */
    private val isConfigured: Boolean
        get() = BASE_URL.trimEnd('/').isNotBlank()

    /** Same test as [isConfigured] for callers holding an instance. */
    @JvmName("isConfiguredNow") // the private property's getter already has the JVM name isConfigured()
    fun isConfigured(): Boolean = isConfigured

    companion object {
        /** Vrai si une URL de base est configurée. */
        fun isConfigured(): Boolean = BASE_URL.trimEnd('/').isNotBlank()
    }

    // ── primitive HTTP ─────────────────────────────────────────────────────────

    suspend fun request(
        method: String,
        path: String,
        body: JSONObject? = null,
        requireSig: Boolean = false
    ): JSONObject? = withContext(Dispatchers.IO) {
        // Paths start with "/", and trimming the base avoids a double slash.
        val url = "${BASE_URL.trimEnd('/')}$path"
        var conn: HttpURLConnection? = null
        try {
            conn = (URL(url).openConnection() as HttpURLConnection).apply {
                this.requestMethod = method
                setRequestProperty("Content-Type", "application/json")

                doInput = true
                if (body != null) {
                    doOutput = true
                    // Writing the body sends the request, so this must stay before responseCode is
                    // read. Kotlin's toByteArray encodes as UTF-8.
                    outputStream.use { it.write(body.toString().toByteArray()) }
                }
            }
            // Non-2xx statuses return before touching inputStream, which throws on error codes.
            // Callers can't tell a refused request from a network failure or a non-JSON body: all
            // give null.
            val ok = conn.responseCode in 200..299
            if (!ok) {
                return@withContext null
            }
            conn.inputStream.bufferedReader().use { reader ->
                val raw = reader.readText()
                // Corps non JSON => null.
                return@withContext try {
                    JSONObject(raw)
                } catch (_: Throwable) {
                    null
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine actually stops; every other exception
            // becomes null, the same as an HTTP failure.
            if (e is CancellationException) throw e
            null
        } finally {
            // Runs on every path, including the early returns from inside withContext.
            conn?.disconnect()
        }
    }

    // ── Administration des annonces ───────────────────────────────────────────

    /** Liste des annonces (tableau vide si indisponible). */
    suspend fun getBroadcasts(): JSONArray {
        val resp = request("GET", "/admin/broadcasts", null, false)
        // A response without "items" is treated like an unavailable server: empty array.
        return resp?.optJSONArray("items") ?: JSONArray()
    }

    /** Portée estimée d'une annonce pour la cible donnée, ou null si indisponible. */
    suspend fun previewBroadcast(target: JSONObject): Int? {
        val body = JSONObject().put("target", target)
        val resp = request("POST", "/admin/broadcast/preview", body, false) ?: return null
        // optInt gives 0 when "reach" is missing, so 0 may mean either no reach or no field.
        return resp.optInt("reach")
    }

    // ── Contact ────────────────────────────────────────────────────────────────

    suspend fun sendContact(profileId: String, channel: String, term: String?) {
        if (!isConfigured) return
        val body = JSONObject().apply {
            put("profileId", profileId)
            put("channel", channel)
            // Null or blank terms are left out; others are cut to 40 characters.
            if (!term.isNullOrBlank()) put("term", term.take(40))
        }
        request("POST", "/contact", body, requireSig = true)
    }

    // ── Favoris follows / préférences push ────────────────────────────────────

    suspend fun follow(profileId: String, source: String) {
        if (!isConfigured) return
        request("POST", "/follow", JSONObject().apply {
            put("profileId", profileId)
            put("source", source)
        })
    }

    suspend fun unfollow(profileId: String, source: String? = null) {
        if (!isConfigured) return
        request("POST", "/unfollow", JSONObject().apply {
            put("profileId", profileId)
            // "source" is left out of the body entirely when null.
            if (source != null) put("source", source)
        })
    }

    /**
     * Nombre de suiveurs d'une fiche. Retourne le nombre, ou null
     * si indisponible.
     */
    suspend fun getFollowersCount(profileId: String): Number? {
        if (!isConfigured) return null
        val resp = request("GET", "/follows/count?profileId=${URLEncoder.encode(profileId, "UTF-8")}")
        // Missing field, failed request and negative value all map to -1 and then to null, so 0 is
        // a real count.
        val n = resp?.optInt("followers", -1) ?: -1
        return n.takeIf { it >= 0 }
    }

    /**
     * Compteur de suiveurs d'une fiche via l'endpoint public
     * (/follows/public). Retourne le nombre, ou null si indisponible.
     */
    suspend fun getPublicFollowersCount(profileId: String): Number? {
        if (!isConfigured) return null
        // profileId goes into the query string unencoded, so it is limited to 1–64 letters,
        // digits, "_" or "-". None of these need URL encoding.
        if (!Pattern.compile("[A-Za-z0-9_-]{1,64}").matcher(profileId).matches()) return null
        val resp = request("GET", "/follows/public?profileId=$profileId", requireSig = true)
        val n = resp?.optInt("followers", -1) ?: -1
        return n.takeIf { it >= 0 }
    }

    /** Compteur de contacts de la carte d'une fiche (forme « 12+ »), ou null. */
    suspend fun getCardCount(profileId: String): String? {
        if (!isConfigured) return null
        if (!Pattern.compile("[A-Za-z0-9_-]{1,64}").matcher(profileId).matches()) return null
        val resp = request("GET", "/card/count?profileId=$profileId", requireSig = true) ?: return null
        // Only 2–4 digits followed by "+" pass, such as "12+" or "1000+". "9+", "12" or a missing
        // field (optString gives "") return null.
        return resp.optString("contacts")
            .takeIf { Pattern.compile("[0-9]{2,4}[+]").matcher(it).matches() }
    }

    /** Synchronise les favoris locaux (200 au plus) ; true si le serveur a répondu. */
    suspend fun syncFollows(list: List<String>): Boolean {
        if (!isConfigured) return false
        val body = JSONObject().apply {
            // Only the first 200 favourites are sent. True means any 2xx response with a JSON
            // body.
            put("favorites", JSONArray(list.take(200)))
        }
        return request("POST", "/follows/sync", body) != null
    }

    // ── Boîte de réception ─────────────────────────────────────────────────────

    suspend fun getInbox(): List<InboxItem> {
        if (!isConfigured) return emptyList()
        // An early return here leaves unreadCountFlow untouched; it is only written after a
        // successful parse.
        val resp = request("GET", "/inbox", requireSig = true) ?: return emptyList()
        val items = resp.optJSONArray("items") ?: JSONArray()
        // Numeric epochs below 10_000_000_000 are taken as seconds. For example, 1_700_000_000
        // becomes 1_700_000_000_000 ms, while a value already in ms passes through unchanged.
        val list = (0 until items.length()).map { i ->
            val o = items.getJSONObject(i)
            // `createdAt` arrive soit en epoch numérique (ms ou s),
            // soit en chaîne ISO-8601 ; sinon l'heure courante.
            val createdAt: Long = when (val raw = o.opt("createdAt")) {
                is Number -> raw.toLong().let { if (it < 10_000_000_000L) it * 1000L else it }
                is String -> runCatching { Instant.parse(raw).toEpochMilli() }.getOrElse { System.currentTimeMillis() }
                else      -> System.currentTimeMillis()
            }
            // `read` peut arriver en booléen ou en 0 / 1.
            val isRead = o.optBoolean("read", false) || o.optInt("read", 0) == 1
            // Every server id gets the "srv_" prefix; a missing id yields just "srv_".
            InboxItem(
                id        = "srv_${o.optString("id")}",
                kind      = o.optString("kind", "info"),
                title     = o.optString("title"),
                body      = o.optString("body"),
                createdAt = createdAt,
                read      = isRead,
                link      = o.optString("link"),
                image     = o.optString("image"),
                avatar    = o.optString("avatar")
            )
        }
        // Écrit le compteur « non lus » dans le StateFlow.
        local.unreadCountFlow.value = list.count { !it.read }
        return list
    }

    /** Met à jour le compteur de non-lus dans le StateFlow. */
    suspend fun getUnreadCount() {
        if (!isConfigured) return
        val resp = request("GET", "/inbox", requireSig = true) ?: return
        // An explicit "unread" ≥ 0 wins. Otherwise items whose "read" is neither boolean true nor
        // 1 are counted.
        val serverUnread = resp.optInt("unread", -1).let { explicit ->
            if (explicit >= 0) explicit
            else {
                val items = resp.optJSONArray("items") ?: JSONArray()
                (0 until items.length()).count {
                    val o = items.getJSONObject(it)
                    !(o.optBoolean("read", false) || o.optInt("read", 0) == 1)
                }
            }
        }
        // Only reached when the server answered; on failure the previous counter stays.
        local.unreadCountFlow.value = serverUnread
    }

    suspend fun markAllRead() {
        if (!isConfigured) return
        val body = JSONObject().apply { put("all", true) }
        request("POST", "/inbox/read", body, requireSig = true)
        // Remet le compteur à zéro sans attendre le prochain GET /inbox.
        local.unreadCountFlow.value = 0
    }

    /** Marks one inbox item as read (POST /inbox/read with its id); the counter drops by one. */
    suspend fun markRead(id: String) {
        if (!isConfigured) return
        val body = JSONObject().apply { put("ids", JSONArray(listOf(id))) }
        // A failed call leaves the counter as it was.
        request("POST", "/inbox/read", body, requireSig = true) ?: return
        local.unreadCountFlow.value = (local.unreadCountFlow.value - 1).coerceAtLeast(0)
    }

    /** Sets the status of server alerts (e.g. "rejected" hides them from this inbox). */
    suspend fun updateAlertStatus(ids: List<String>, status: String): Boolean {
        if (!isConfigured || ids.isEmpty()) return false
        val body = JSONObject().apply {
            put("ids", JSONArray(ids))
            put("status", status)
        }
        return request("POST", "/inbox/status", body, requireSig = true) != null
    }

    // ── Enregistrement push + préférences serveur ─────────────────────────────

    /**
     * Enregistrement push et préférences de notification.
     * Les listes `interests`, `cats` et `likes` sont limitées à 5 entrées.
     */
    @Suppress("LongParameterList")
    suspend fun registerPush(
        fcmToken: String,
        city: String,
        district: String,
        interests: List<String>,
        prefs: JSONObject,
        role: String,
        cats: List<String>,
        likes: List<String>
    ) {
        if (!isConfigured) return
        val body = JSONObject().apply {
            put("fcmToken",  fcmToken)
            put("city",      city)
            put("district",  district)
            // interests, cats and likes are each cut to their first 5 entries.
            put("interests", JSONArray(interests.take(5)))
            put("prefs",     prefs)
            put("role",      role)
            put("cats",      JSONArray(cats.take(5)))
            put("likes",     JSONArray(likes.take(5)))
            put("dist",      "direct")
            put("appVersion", 29)
        }
        request("POST", "/push/register", body, requireSig = true)
    }

    // ── Statistiques publiques ────────────────────────────────────────────────

    // null si le serveur ne répond pas ou si le parsing échoue.
    suspend fun getStats(profileId: String): Stats? {
        if (!isConfigured) return null
        val resp = request("GET", "/stats?profileId=${URLEncoder.encode(profileId, "UTF-8")}") ?: return null
        // Any exception while parsing becomes null rather than a partial Stats.
        return runCatching { parseStats(resp) }
            .getOrNull()
    }

    /**
     * Statistiques de la fiche dont [uid] est propriétaire (Firestore `profiles`, ownerId), lues
     * par GET /stats. [forceServer] relit la fiche sur le serveur plutôt que dans le cache. Null si
     * l'utilisateur n'a pas de fiche ou si le serveur ne répond pas ; les erreurs Firestore
     * remontent à l'appelant.
     */
    suspend fun fetchStatsForOwner(uid: String, forceServer: Boolean = false): Stats? {
        val query = FirebaseFirestore.getInstance().collection("profiles").whereEqualTo("ownerId", uid).limit(1L)
        val snap = (if (forceServer) query.get(Source.SERVER) else query.get()).await()
        val profileId = snap.documents.firstOrNull()?.id ?: return null
        return getStats(profileId)
    }

    private fun parseStats(resp: JSONObject): Stats {
        val jDays  = resp.optJSONArray("days")  ?: JSONArray()
        val jHours = resp.optJSONArray("hours") ?: JSONArray()
        val jTerms = resp.optJSONArray("terms") ?: JSONArray()
        val jContacts = resp.optJSONObject("contacts")
        // Repli explicite sur zéros si le serveur n'a rien renvoyé.
        val totals     = parseTotals(resp.optJSONObject("totals")) ?: Totals(0, 0, 0)
        val totalsWeek = parseTotals(resp.optJSONObject("week"))
        val totalsPrev = parseTotals(resp.optJSONObject("prevWeek"))

        // days := entrées valides, valeurs négatives ramenées à zéro.
        val days = (0 until jDays.length()).mapNotNullTo(ArrayList()) { i ->
            jDays.optJSONObject(i)?.let { o ->
                DayStat(
                    date  = o.optString("day"),
                    views = o.optInt("views").coerceAtLeast(0),
                    calls = o.optInt("calls").coerceAtLeast(0),
                    whatsapp = o.optInt("wa").coerceAtLeast(0)
                )
            }
        }
        // hours := 24 entrées (0..23), pad + truncate.
        val hours = List(24) { h -> if (h < jHours.length()) jHours.optInt(h).coerceAtLeast(0) else 0 }
        // terms cleanés (trim, drop empty).
        val terms = (0 until jTerms.length()).mapNotNull { i ->
            jTerms.optJSONObject(i)?.let { o ->
                o.optString("term").trim().takeIf { it.isNotBlank() }?.let { t ->
                    TermStat(term = t, count = o.optInt("count").coerceAtLeast(0))
                }
            }
        }
        // A missing "contacts" object, a missing field (optInt gives 0) or a negative value all
        // give 0.
        val contactsCall = jContacts?.optInt("call")?.takeIf { it >= 0 } ?: 0
        val contactsWa   = jContacts?.optInt("wa")?.takeIf { it >= 0 } ?: 0
        val jCard = resp.optJSONObject("card")
        val cardWeek = parseCard(jCard?.optJSONObject("week"))
        val cardPrev = parseCard(jCard?.optJSONObject("prevWeek"))
        return Stats(totals, totalsWeek, totalsPrev, days, hours, terms, contactsCall, contactsWa, cardWeek, cardPrev)
    }

    /**
     * A null object gives null; negative or missing counters inside become 0.
     */
    private fun parseCard(c: JSONObject?): CardStats? = c?.let {
        CardStats(it.optInt("dl").takeIf { n -> n >= 0 } ?: 0, it.optInt("contact").takeIf { n -> n >= 0 } ?: 0, it.optInt("send").takeIf { n -> n >= 0 } ?: 0)
    }

    /**
     * Same rule as parseCard: null in, null out; negative or missing fields become 0.
     */
    private fun parseTotals(o: JSONObject?): Totals? = o?.let {
        Totals(it.optInt("views").takeIf { n -> n >= 0 } ?: 0, it.optInt("calls").takeIf { n -> n >= 0 } ?: 0, it.optInt("wa").takeIf { n -> n >= 0 } ?: 0)
    }

    // ── Fermeture de compte ────────────────────────────────────────────────────

    /**
     * Signale au serveur un profil et/ou une image à retirer.
     * Ne fait rien si les deux sont vides ou si le serveur n'est pas configuré.
     */
    suspend fun revoke(profileId: String = "", imageUrl: String = "") {
        // Sans donnée à signaler ou sans serveur configuré, rien à envoyer.
        if (!isConfigured || (profileId.isBlank() && imageUrl.isBlank())) return
        // Both fields are always sent; a blank one goes as an empty string.
        val body = JSONObject().apply {
            put("profileId", profileId)
            put("imageUrl", imageUrl)
        }
        @Suppress("IgnoredReturnValue")
        request("POST", "/revoke", body)
    }
}
