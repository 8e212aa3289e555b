// Stand-in server state, and the directory endpoints: ServerApi (api.server), catalog, version.json, Cloudinary images.
package stubserver

import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.security.SecureRandom
import java.text.Normalizer
import java.time.Instant
import java.time.ZoneId
import javax.imageio.ImageIO

/** Everything the stand-in was told, in memory. Handlers run under this object's lock. */
internal class StubState(val server: StubServer) {
    fun now(): Long = server.clock()
    val zone: ZoneId = ZoneId.of(System.getProperty("stub.zone", "Africa/Brazzaville"))
    private val random = SecureRandom()
    private var seq = 0

    fun nextId(prefix: String): String = prefix + (++seq)
    fun randomHex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    fun randomDigits(n: Int): String = (1..n).map { random.nextInt(10) }.joinToString("")

    // ServerApi
    class Contact(val profileId: String, val channel: String, val term: String, val at: Long)
    class InboxEntry(
        val id: String, val kind: String, val title: String, val body: String, val createdAt: Long,
        var read: Boolean, val link: String, val image: String, val avatar: String,
    )
    class Activity(val firstSeen: Long, var lastSeen: Long, var pings: Int, val days: MutableSet<String>)
    class EventBatch(val city: String, val district: String, val searches: List<String>, val categories: List<String>, val at: Long)

    val contacts = ArrayList<Contact>()
    val follows = HashMap<String, LinkedHashSet<String>>()
    val inbox = ArrayList<InboxEntry>()
    val pushRegistrations = LinkedHashMap<String, JsonObject>()
    val events = ArrayList<EventBatch>()
    val broadcasts = ArrayList<Map<String, Any?>>()
    val activity = HashMap<String, Activity>()
    val revokedProfiles = LinkedHashSet<String>()
    val revokedImages = LinkedHashSet<String>()
    val withdrawals = ArrayList<Map<String, Any?>>()
    var gardeRefreshes = 0
    var gardeRefreshedAt = 0L

    // Catalog, updates, images
    val catalogProfiles = LinkedHashMap<String, JsonObject>()
    var versionDescriptor: JsonObject? = null
    class Image(val publicId: String, val bytes: ByteArray, val format: String, val width: Int, val height: Int, val version: Long)
    val images = LinkedHashMap<String, Image>()

    // WhatsApp OTP, posts, jobs, payments (see StubAccounts.kt)
    val otpSessions = LinkedHashMap<String, OtpSession>()
    val phoneAccounts = HashMap<String, PhoneAccount>()
    val posts = LinkedHashMap<String, MutableMap<String, Any?>>()
    val postReporters = HashMap<String, MutableSet<String>>()
    val externalJobs = LinkedHashMap<String, JsonObject>()
    val jobPrefs = HashMap<String, JsonObject>()
    val payments = LinkedHashMap<String, Payment>()

    /** The image stored at [url] if it points at this server's image store. */
    fun imageAt(url: String): Image? {
        if (!url.startsWith(server.baseUrl + "/")) return null
        return images[url.substringAfterLast('/').substringBeforeLast('.')]
    }
}

/** Lower case without accents or surrounding blanks, so "Pointe-Noire " matches "pointe-noire". */
internal fun norm(s: String): String =
    Normalizer.normalize(s.trim().lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "")

internal val PROFILE_ID = Regex("[A-Za-z0-9_-]{1,64}")

/** Which statistic a /contact channel feeds. */
internal fun statKey(channel: String): String = when (norm(channel)) {
    "view", "views", "profile_view" -> "views"
    "call", "phone", "dial" -> "calls"
    "wa", "whatsapp" -> "wa"
    "card_dl", "dl", "card_download" -> "dl"
    "card_contact", "contact" -> "contact"
    "card_send", "send" -> "send"
    else -> "other"
}

internal fun directoryRoutes(srv: StubServer) {
    val st = srv.state
    val day = 86_400_000L

    // ── contacts and statistics ─────────────────────────────────────────────────────────────────

    srv.route("POST", "/contact") { r ->
        val id = r.json.str("profileId")
        val channel = r.json.str("channel")
        if (id.isBlank() || channel.isBlank()) throw BadRequest("profileId et channel requis.")
        st.contacts += StubState.Contact(id, channel, r.json.str("term").trim().take(40), st.now())
        Resp.ok("count" to st.contacts.count { it.profileId == id })
    }

    srv.route("GET", "/stats") { r ->
        val id = r.q("profileId").ifBlank { throw BadRequest("profileId requis.") }
        val now = st.now()
        val mine = st.contacts.filter { it.profileId == id }
        fun totals(list: List<StubState.Contact>) = linkedMapOf(
            "views" to list.count { statKey(it.channel) == "views" },
            "calls" to list.count { statKey(it.channel) == "calls" },
            "wa" to list.count { statKey(it.channel) == "wa" },
        )
        fun card(list: List<StubState.Contact>) = linkedMapOf(
            "dl" to list.count { statKey(it.channel) == "dl" },
            "contact" to list.count { statKey(it.channel) == "contact" },
            "send" to list.count { statKey(it.channel) == "send" },
        )
        val week = mine.filter { it.at > now - 7 * day }
        val prevWeek = mine.filter { it.at > now - 14 * day && it.at <= now - 7 * day }
        val today = Instant.ofEpochMilli(now).atZone(st.zone).toLocalDate()
        // The last 30 days, oldest first, days without events included.
        val days = (29 downTo 0).map { back ->
            val d = today.minusDays(back.toLong())
            val onDay = mine.filter { Instant.ofEpochMilli(it.at).atZone(st.zone).toLocalDate() == d }
            linkedMapOf<String, Any?>("day" to d.toString()).apply { putAll(totals(onDay)) }
        }
        val hours = IntArray(24).also { h -> mine.forEach { h[Instant.ofEpochMilli(it.at).atZone(st.zone).hour]++ } }
        val terms = mine.filter { it.term.isNotBlank() }.groupingBy { it.term }.eachCount()
            .entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
            .take(10).map { linkedMapOf("term" to it.key, "count" to it.value) }
        Resp.json(linkedMapOf(
            "profileId" to id,
            "totals" to totals(mine), "week" to totals(week), "prevWeek" to totals(prevWeek),
            "days" to days, "hours" to hours.toList(), "terms" to terms,
            "contacts" to linkedMapOf("call" to totals(mine)["calls"], "wa" to totals(mine)["wa"]),
            "card" to linkedMapOf("week" to card(week), "prevWeek" to card(prevWeek)),
        ))
    }

    // Contacts through the card: calls, WhatsApp and card contacts. Shown from 10 on, as "N+".
    srv.route("GET", "/card/count") { r ->
        val id = r.q("profileId").takeIf { PROFILE_ID.matches(it) } ?: throw BadRequest("profileId invalide.")
        val n = st.contacts.count { it.profileId == id && statKey(it.channel) in setOf("calls", "wa", "contact") }
        Resp.json(linkedMapOf("profileId" to id, "count" to n, "contacts" to if (n >= 10) "${minOf(n, 9999)}+" else ""))
    }

    // ── follows ─────────────────────────────────────────────────────────────────────────────────

    fun followers(id: String) = st.follows.values.count { id in it }
    srv.route("POST", "/follow") { r ->
        val id = r.json.str("profileId").ifBlank { throw BadRequest("profileId requis.") }
        st.follows.getOrPut(r.caller) { LinkedHashSet() } += id
        Resp.ok("followers" to followers(id))
    }
    srv.route("POST", "/unfollow") { r ->
        val id = r.json.str("profileId").ifBlank { throw BadRequest("profileId requis.") }
        st.follows[r.caller]?.remove(id)
        Resp.ok("followers" to followers(id))
    }
    srv.route("POST", "/follows/sync") { r ->
        val list = r.json.strings("favorites").filter { it.isNotBlank() }.take(200)
        st.follows[r.caller] = LinkedHashSet(list)
        Resp.ok("count" to list.size)
    }
    srv.route("GET", "/follows/count") { r ->
        val id = r.q("profileId").ifBlank { throw BadRequest("profileId requis.") }
        Resp.json(linkedMapOf("profileId" to id, "followers" to followers(id)))
    }
    srv.route("GET", "/follows/public") { r ->
        val id = r.q("profileId").takeIf { PROFILE_ID.matches(it) } ?: throw BadRequest("profileId invalide.")
        Resp.json(linkedMapOf("profileId" to id, "followers" to followers(id)))
    }

    // ── inbox ───────────────────────────────────────────────────────────────────────────────────

    fun addInbox(kind: String, title: String, body: String, link: String, image: String, avatar: String): StubState.InboxEntry =
        StubState.InboxEntry(st.nextId("n"), kind, title, body, st.now(), false, link, image, avatar).also { st.inbox += it }

    srv.route("GET", "/inbox") { _ ->
        val items = st.inbox.sortedByDescending { it.createdAt }.map {
            linkedMapOf(
                "id" to it.id, "kind" to it.kind, "title" to it.title, "body" to it.body, "createdAt" to it.createdAt,
                "read" to it.read, "link" to it.link, "image" to it.image, "avatar" to it.avatar,
            )
        }
        Resp.json(linkedMapOf("items" to items, "unread" to st.inbox.count { !it.read }))
    }
    // Delivers a notification to the inbox (what the real server does on its own events).
    srv.route("POST", "/inbox") { r ->
        val j = r.json
        if (j.str("title").isBlank() && j.str("body").isBlank()) throw BadRequest("title ou body requis.")
        val e = addInbox(j.str("kind").ifBlank { "info" }, j.str("title"), j.str("body"), j.str("link"), j.str("image"), j.str("avatar"))
        Resp.ok("id" to e.id, "unread" to st.inbox.count { !it.read })
    }
    srv.route("POST", "/inbox/read") { r ->
        val ids = r.json.strings("ids").map { it.removePrefix("srv_") }.toSet()
        st.inbox.filter { r.json.bool("all") || it.id in ids }.forEach { it.read = true }
        Resp.ok("unread" to st.inbox.count { !it.read })
    }

    // ── push registrations, broadcasts, events, activity ───────────────────────────────────────

    srv.route("POST", "/push/register") { r ->
        val token = r.json.str("fcmToken").ifBlank { throw BadRequest("fcmToken requis.") }
        st.pushRegistrations[token] = r.json.deepCopy().apply { addProperty("at", st.now()) }
        Resp.ok("registrations" to st.pushRegistrations.size)
    }

    fun reach(target: JsonObject): Int = st.pushRegistrations.values.count { reg ->
        val city = target.str("city")
        val district = target.str("district")
        val audience = target.str("audience").ifBlank { "all" }
        val cats = listOf(target.str("categoryId"), target.str("categoryName")).filter { it.isNotBlank() }.map(::norm)
        val regCats = (reg.strings("cats") + reg.strings("interests") + reg.strings("likes")).map(::norm)
        (city.isBlank() || norm(city) == norm(reg.str("city"))) &&
            (district.isBlank() || norm(district) == norm(reg.str("district"))) &&
            (audience == "all" || norm(audience) == norm(reg.str("role"))) &&
            (cats.isEmpty() || regCats.any { it in cats })
    }
    srv.route("POST", "/admin/broadcast/preview") { r ->
        Resp.json(linkedMapOf("reach" to reach(r.json.obj("target") ?: JsonObject())))
    }
    srv.route("GET", "/admin/broadcasts") { _ ->
        Resp.json(linkedMapOf("items" to st.broadcasts.sortedByDescending { it["at"] as Long }))
    }
    // The bell entry is written here; no push goes out (no FCM here), so "pushed" is false.
    srv.route("POST", "/admin/broadcast") { r ->
        val j = r.json
        val title = j.str("title").trim()
        val body = j.str("body").trim()
        if (title.isBlank() || body.isBlank()) return@route Resp.error(400, "Titre et message requis.")
        val target = j.obj("target") ?: JsonObject()
        val n = reach(target)
        val id = st.nextId("b")
        st.broadcasts += linkedMapOf(
            "id" to id, "title" to title, "body" to body, "link" to j.str("link"), "target" to target,
            "reach" to n, "pushed" to false, "at" to st.now(),
        )
        addInbox("broadcast", title, body, j.str("link"), "", "")
        Resp.ok("id" to id, "reach" to n, "pushed" to false)
    }
    srv.route("POST", "/admin/follow-event") { r ->
        val id = r.json.str("profileId").ifBlank { throw BadRequest("profileId requis.") }
        val n = followers(id)
        if (n > 0) {
            val name = st.catalogProfiles[id]?.str("name").orEmpty().ifBlank { "Une fiche suivie" }
            addInbox("follow", "$name a une nouvelle photo", "Découvrez la nouvelle photo.", "profile/$id", r.json.str("imageUrl"), "")
        }
        Resp.ok("notified" to n)
    }
    srv.route("POST", "/events") { r ->
        val j = r.json
        val batch = StubState.EventBatch(j.str("city"), j.str("district"), j.strings("searches").take(20), j.strings("categories").take(20), st.now())
        st.events += batch
        Resp.ok("stored" to batch.searches.size + batch.categories.size)
    }
    srv.route("POST", "/activity") { r ->
        val now = st.now()
        val a = st.activity.getOrPut(r.caller) { StubState.Activity(now, now, 0, LinkedHashSet()) }
        a.lastSeen = now
        a.pings++
        a.days += Instant.ofEpochMilli(now).atZone(st.zone).toLocalDate().toString()
        Resp.ok("firstSeen" to a.firstSeen, "lastSeen" to a.lastSeen, "pings" to a.pings, "activeDays" to a.days.size)
    }
    srv.route("POST", "/revoke") { r ->
        val id = r.json.str("profileId")
        val url = r.json.str("imageUrl")
        if (id.isBlank() && url.isBlank()) throw BadRequest("profileId ou imageUrl requis.")
        val removedImage = st.imageAt(url)?.let { st.images.remove(it.publicId) } != null
        if (url.isNotBlank()) st.revokedImages += url
        val removedProfile = id.isNotBlank() && st.catalogProfiles.remove(id) != null
        if (id.isNotBlank()) st.revokedProfiles += id
        Resp.ok("removedImage" to removedImage, "removedProfile" to removedProfile)
    }

    // ── admin money (payments never arrive here, so collected amounts are 0) ───────────────────

    srv.route("GET", "/admin/money") { _ ->
        val withdrawn = st.withdrawals.sumOf { it["amount"] as Long }
        val paid = st.payments.values.filter { it.paid }
        val date = Instant.ofEpochMilli(st.now()).atZone(st.zone).toLocalDate()
        val startOfDay = date.atStartOfDay(st.zone).toInstant().toEpochMilli()
        val startOfMonth = date.withDayOfMonth(1).atStartOfDay(st.zone).toInstant().toEpochMilli()
        val today = paid.filter { it.createdAt >= startOfDay }
        val month = paid.filter { it.createdAt >= startOfMonth }
        Resp.json(linkedMapOf(
            "today" to today.sumOf { it.amount }, "todayCount" to today.size,
            "month" to month.sumOf { it.amount }, "monthCount" to month.size,
            "estimate" to month.sumOf { it.amount }, "withdrawn" to withdrawn,
        ))
    }
    srv.route("POST", "/admin/money/withdrawal") { r ->
        val amount = r.json.long("amount")
        if (amount <= 0) return@route Resp.json(linkedMapOf("ok" to false, "error" to "Montant invalide."))
        val available = st.payments.values.filter { it.paid }.sumOf { it.amount } - st.withdrawals.sumOf { it["amount"] as Long }
        if (amount > available) return@route Resp.json(linkedMapOf("ok" to false, "error" to "Solde insuffisant ($available FCFA disponibles)."))
        st.withdrawals += linkedMapOf("amount" to amount, "note" to r.json.str("note").take(120), "at" to st.now())
        Resp.ok()
    }

    // ── pharmacies de garde ─────────────────────────────────────────────────────────────────────

    srv.route("POST", "/garde/refresh") { _ ->
        st.gardeRefreshes++
        st.gardeRefreshedAt = st.now()
        Resp.ok("refreshes" to st.gardeRefreshes, "refreshedAt" to st.gardeRefreshedAt)
    }

    // ── catalog (catalog-service) ──────────────────────────────────────────────────────────────

    // Feeds the catalog: one profile object, or {"profiles": [...]}, in the catalog's own shape.
    srv.route("POST", "/catalog/profiles") { r ->
        val list = r.json.get("profiles")?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject }
            ?: listOf(r.json)
        list.forEach { p ->
            val id = p.str("id").takeIf { PROFILE_ID.matches(it) } ?: throw BadRequest("id de fiche invalide.")
            if (p.str("city").isBlank()) throw BadRequest("city requis pour la fiche $id.")
            val copy = p.deepCopy()
            if (copy.long("createdAt") <= 0) copy.addProperty("createdAt", st.now())
            st.catalogProfiles[id] = copy
            st.revokedProfiles.remove(id)
        }
        Resp.ok("count" to st.catalogProfiles.size)
    }
    srv.route("GET", "/catalog") { r ->
        val city = r.q("city")
        val now = st.now()
        indexDirectory(st)
        val profiles = st.catalogProfiles.values.filter { city.isBlank() || norm(it.str("city")) == norm(city) }.map { p ->
            p.deepCopy().apply { addProperty("isNew", now - p.long("createdAt") < 7 * day) }
        }
        val sponsored = profiles.filter { it.long("sponsorExpiresAt") > now }.sortedBy { it.long("sponsorExpiresAt") }.map { it.str("id") }
        val cityEvents = st.events.filter { city.isBlank() || norm(it.city) == norm(city) }
        fun top(terms: List<String>) = terms.map { it.trim() }.filter { it.isNotBlank() }.groupingBy { norm(it) }.eachCount()
            .entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
            .take(10).map { linkedMapOf("term" to it.key, "count" to it.value) }
        val districts = cityEvents.filter { it.district.isNotBlank() }.groupBy { it.district }
            .mapValues { (_, b) -> top(b.flatMap { it.searches }) }
        Resp.json(linkedMapOf(
            "city" to city, "builtAt" to now, "profiles" to profiles,
            "spotlight" to listOf(linkedMapOf("windows" to emptyList<Any>(), "fallback" to sponsored)),
            "trends" to linkedMapOf("searches" to top(cityEvents.flatMap { it.searches }), "districts" to districts),
        ))
    }

    // ── updates (version.json) ─────────────────────────────────────────────────────────────────

    // 404 until a version is published with POST /version.json {version, url, notes}.
    srv.route("GET", "/version.json") { _ ->
        st.versionDescriptor?.let { Resp.json(it) } ?: Resp.error(404, "Aucune version publiée.")
    }
    srv.route("POST", "/version.json") { r ->
        val version = r.json.str("version").trim()
        if (!Regex("[0-9]{1,6}(\\.[0-9]{1,6}){0,3}").matches(version)) throw BadRequest("version invalide.")
        st.versionDescriptor = r.json.deepCopy()
        Resp.ok("version" to version)
    }

    // ── images (Cloudinary unsigned upload, then served from here) ─────────────────────────────

    srv.route("POST", "/v1_1/**") { r ->
        val parts = r.path.removePrefix("/v1_1/").split('/')
        if (parts.size != 3 || parts[1] != "image" || parts[2] != "upload") return@route Resp.error(404, "Introuvable : ${r.path}")
        val cloud = parts[0]
        val form = Multipart.parse(r.header("Content-Type"), r.body)
        fun cloudError(status: Int, message: String) = Resp.json(linkedMapOf("error" to linkedMapOf("message" to message)), status)
        // Only checks that upload_preset is present; any non-blank name is accepted and its
        // settings are ignored. Cloudinary rejects an unsigned upload whose preset does not exist
        // and applies the preset's options.
        if (form["upload_preset"]?.let { String(it, Charsets.UTF_8) }.isNullOrBlank()) {
            return@route cloudError(400, "Upload preset must be specified when using unsigned upload")
        }
        // The file field is taken as raw image bytes. Cloudinary also accepts a remote URL or a
        // data URI in this field, which here would fail as an invalid image.
        val file = form["file"] ?: return@route cloudError(400, "Missing required parameter - file")
        val (format, img) = ImageIO.createImageInputStream(ByteArrayInputStream(file)).use { input ->
            val reader = ImageIO.getImageReaders(input).asSequence().firstOrNull() ?: return@route cloudError(400, "Invalid image file")
            try {
                reader.input = input
                reader.formatName.lowercase().replace("jpeg", "jpg") to (reader.getWidth(0) to reader.getHeight(0))
            } catch (e: Exception) {
                return@route cloudError(400, "Invalid image file")
            } finally {
                reader.dispose()
            }
        }
        val publicId = st.randomHex(10)
        val version = st.now() / 1000
        val image = StubState.Image(publicId, file, format, img.first, img.second, version)
        st.images[publicId] = image
        // The stored public_id always gets the fixed "annuairepro/" folder, whatever the preset or
        // request says, where Cloudinary takes the folder from them. "url" and "secure_url" are
        // the same address here, while Cloudinary gives an http one and an https one.
        val url = "${srv.baseUrl}/$cloud/image/upload/v$version/annuairepro/$publicId.$format"
        Resp.json(linkedMapOf(
            "public_id" to "annuairepro/$publicId", "version" to version, "width" to image.width, "height" to image.height,
            "format" to format, "resource_type" to "image", "bytes" to file.size,
            "created_at" to Instant.ofEpochMilli(st.now()).toString(), "url" to url, "secure_url" to url,
        ))
    }
    // Serves /<cloud>/image/upload/[transformations/]v<version>/annuairepro/<id>.<ext>.
    srv.route("GET", "/**") { r ->
        if (!r.path.contains("/image/upload/")) return@route Resp.error(404, "Introuvable : ${r.path}")
        // Only the last path segment is used to find the image, so the cloud name and version are
        // not checked. Any transformation segment is ignored, and the original bytes are served
        // unchanged, whereas Cloudinary renders the requested transformation.
        val image = st.images[r.path.substringAfterLast('/').substringBeforeLast('.')]
            ?: return@route Resp.error(404, "Image introuvable.")
        Resp.bytes(if (image.format == "jpg") "image/jpeg" else "image/${image.format}", image.bytes)
    }
}

/** Minimal multipart/form-data reader: field name to bytes. */
internal object Multipart {
    fun parse(contentType: String, body: ByteArray): Map<String, ByteArray> {
        val boundary = contentType.substringAfter("boundary=", "").trim().removeSurrounding("\"")
        if (boundary.isEmpty()) throw BadRequest("multipart/form-data attendu.")
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val out = LinkedHashMap<String, ByteArray>()
        var pos = indexOf(body, delimiter, 0)
        while (pos >= 0) {
            val start = pos + delimiter.size
            if (start + 2 <= body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            val next = indexOf(body, delimiter, start)
            if (next < 0) break
            val part = body.copyOfRange(start, next)
            val headerEnd = indexOf(part, "\r\n\r\n".toByteArray(), 0)
            if (headerEnd >= 0) {
                val headers = String(part, 0, headerEnd, Charsets.ISO_8859_1)
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                var end = part.size
                if (end >= 2 && part[end - 2] == '\r'.code.toByte() && part[end - 1] == '\n'.code.toByte()) end -= 2
                if (name != null) out[name] = part.copyOfRange(headerEnd + 4, end)
            }
            pos = next
        }
        return out
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}

/**
 * Indexes, as the catalog service does, the directory's profiles that it was not fed: the
 * top-level `profiles/<id>` documents of the Firestore stand-in's data file (`firestore.data`),
 * with their timestamps in milliseconds and only their plain fields.
 */
private fun indexDirectory(st: StubState) {
    val file = System.getProperty("firestore.data")?.let { java.io.File(it) }?.takeIf { it.exists() } ?: return
    val docs = runCatching { com.google.gson.JsonParser.parseString(file.readText()).asJsonObject }.getOrNull() ?: return
    for ((key, value) in docs.entrySet()) {
        val id = key.removePrefix("profiles/")
        if (id == key || '/' in id || !value.isJsonObject || st.catalogProfiles.containsKey(id) || id in st.revokedProfiles) continue
        val p = JsonObject().apply { addProperty("id", id) }
        for ((field, v) in value.asJsonObject.entrySet()) when {
            v.isJsonObject && v.asJsonObject.has("__timestamp") ->
                p.addProperty(field, Instant.parse(v.asJsonObject.get("__timestamp").asString).toEpochMilli())
            v.isJsonPrimitive || v.isJsonArray -> p.add(field, v)
        }
        if (p.str("city").isNotBlank()) st.catalogProfiles[id] = p
    }
}
