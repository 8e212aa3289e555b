// Stand-in endpoints for WhatsApp OTP, the /ai/* checks, posts and jobs (api.payments) and payments that stay unpaid.
package stubserver

import java.io.ByteArrayInputStream
import java.net.URLEncoder
import java.time.LocalDate
import java.util.Base64
import javax.imageio.ImageIO

/** One WhatsApp verification: created by /otp/wa/start, settled by the user's WhatsApp reply. */
internal class OtpSession(
    val id: String, val poll: String, val code: String, val purpose: String, val profileId: String,
    val install: String, val createdAt: Long, val expiresAt: Long,
) {
    /** pending, verified, needs_google, review or refused. */
    var state = "pending"
    var phone = ""
    var firstName = ""
    var existing = false
    var token = ""
    var error = ""
}

/** A phone number that was verified once. */
internal class PhoneAccount(val phone: String, var firstName: String) {
    var googleLinked = false
    val verifiedAt = ArrayList<Long>()
}

/** A payment request. Nothing here ever pays it (only a test's own code may). */
internal class Payment(
    val requestId: String, val caller: String, val product: String, val days: Int, val amount: Long,
    val createdAt: Long, val expiresAt: Long,
) {
    /**
     * No route in this file sets this flag. /boost/check and /checkout/status therefore report a
     * request as pending until PAYMENT_TTL_MS has passed, then as expired, and /invoice answers
     * 409; only a test that sets the flag itself reaches the PDF.
     */
    var paid = false
}

internal const val OTP_TTL_MS = 300_000L
/** How long the app leaves WhatsApp to open before its first status check (`ttlMs` of a start). */
internal const val OTP_OPEN_MS = 2_000L
internal const val PAYMENT_TTL_MS = 900_000L
private const val LOGIN_REQUIRED = "Connectez-vous puis réessayez."

internal fun accountRoutes(srv: StubServer) {
    val st = srv.state
    val day = 86_400_000L
    val waNumber = System.getProperty("stub.wa.number", "242060000000")

    // ── WhatsApp OTP ────────────────────────────────────────────────────────────────────────────

    fun otpJson(s: OtpSession): Map<String, Any?> = when (s.state) {
        "verified" -> linkedMapOf(
            "status" to "verified", "token" to s.token, "phone" to s.phone, "existing" to s.existing,
            "firstName" to s.firstName, "replies" to true, "claim" to if (s.purpose == "claim") s.profileId else "",
        )
        "needs_google" -> linkedMapOf("status" to "needs_google", "phone" to s.phone)
        "refused" -> linkedMapOf("status" to "refused", "error" to s.error)
        else -> linkedMapOf("status" to s.state)
    }

    /** The live session named by id and poll, or null (unknown, wrong poll secret or expired). */
    fun session(id: String, poll: String): OtpSession? =
        st.otpSessions[id]?.takeIf { it.poll == poll && st.now() < it.expiresAt }

    fun verify(s: OtpSession) {
        val account = st.phoneAccounts.getOrPut(s.phone) { PhoneAccount(s.phone, s.firstName) }
        if (s.firstName.isNotBlank()) account.firstName = s.firstName
        account.verifiedAt += st.now()
        s.firstName = account.firstName
        // A number that a signed-in account takes (change_phone) stays with that account, which
        // gets no token (the app keeps its session); the number's next WhatsApp login is confirmed
        // with that account (needs_google). Otherwise a custom token (unsigned here) for the phone's
        // account, which the sign-in reads.
        if (s.purpose == "change_phone") account.googleLinked = true
        s.token = if (s.purpose == "change_phone") "" else com.google.firebase.auth.TokenText.unsignedJwt(mapOf("uid" to "wa_" + s.phone, "phone_number" to "+" + s.phone, "name" to account.firstName))
        s.state = "verified"
    }

    // Body: {purpose: login | change_phone | claim, profileId, install, resend}.
    srv.route("POST", "/otp/wa/start") { r ->
        val purpose = r.json.str("purpose").ifBlank { "login" }
        if (purpose !in setOf("login", "change_phone", "claim")) throw BadRequest("purpose inconnu.")
        val profileId = r.json.str("profileId")
        if (purpose == "claim" && !PROFILE_ID.matches(profileId)) throw BadRequest("profileId invalide.")
        val install = r.json.str("install")
        val now = st.now()
        // One code per install every 30 s; a new session replaces the install's pending one.
        if (install.isNotBlank()) {
            val last = st.otpSessions.values.filter { it.install == install }.maxByOrNull { it.createdAt }
            if (last != null && now - last.createdAt < 30_000) {
                val wait = ((30_000 - (now - last.createdAt)) / 1000).coerceAtLeast(1)
                return@route Resp.error(429, "Patientez $wait s avant un nouveau code.", "retryAfterSec" to wait)
            }
            st.otpSessions.values.removeIf { it.install == install && it.state == "pending" }
        }
        val code = generateSequence { st.randomDigits(6) }.first { c -> st.otpSessions.values.none { it.code == c && it.state == "pending" } }
        val s = OtpSession(st.randomHex(8), st.randomHex(16), code, purpose, profileId, install, now, now + OTP_TTL_MS)
        st.otpSessions[s.id] = s
        val text = URLEncoder.encode("Code $code", "UTF-8").replace("+", "%20")
        Resp.json(linkedMapOf(
            "id" to s.id, "poll" to s.poll, "code" to code,
            "waLink" to "https://wa.me/$waNumber?text=$text", "deepLink" to "whatsapp://send?phone=$waNumber&text=$text",
            "expiresAt" to s.expiresAt, "ttlMs" to OTP_OPEN_MS,
        ))
    }

    // What the WhatsApp message delivers: {phone (or from), code (or text holding it), name}.
    srv.route("POST", "/otp/wa/simulate-reply") { r ->
        val j = r.json
        // This route takes the place of the WhatsApp message arriving. Any caller that posts a
        // pending, unexpired code with an 8 to 15 digit number settles the matching session,
        // exactly as the user's reply would.
        val code = j.str("code").ifBlank { Regex("\\b[0-9]{6}\\b").find(j.str("text"))?.value.orEmpty() }
        val phone = j.str("phone").ifBlank { j.str("from") }.filter { it.isDigit() }
        if (phone.length !in 8..15) throw BadRequest("Numéro d'expéditeur invalide.")
        val s = st.otpSessions.values.firstOrNull { it.code == code && it.state == "pending" && st.now() < it.expiresAt }
            ?: return@route Resp.error(404, "Code inconnu ou expiré.")
        val account = st.phoneAccounts[phone]
        s.phone = phone
        s.existing = account != null
        s.firstName = j.str("name").trim().substringBefore(' ').ifBlank { account?.firstName.orEmpty() }
        val recent = account?.verifiedAt?.count { it > st.now() - 3_600_000L } ?: 0
        when {
            s.purpose == "change_phone" && account != null -> {
                s.state = "refused"
                s.error = "Ce numéro est déjà lié à un compte."
            }
            recent >= 3 -> s.state = "review"
            s.purpose == "login" && account?.googleLinked == true -> s.state = "needs_google"
            else -> verify(s)
        }
        Resp.ok("id" to s.id, "status" to s.state)
    }

    srv.route("GET", "/otp/wa/status") { r ->
        val s = session(r.q("id"), r.q("poll")) ?: return@route Resp.error(404, "Demande inconnue ou expirée.")
        val install = r.q("install")
        if (s.install.isNotBlank() && install.isNotBlank() && install != s.install) {
            return@route Resp.json(linkedMapOf("status" to "refused", "error" to "Demande ouverte sur un autre appareil."))
        }
        Resp.json(otpJson(s))
    }

    // After the Google sign-in: links the phone to that account and settles the session.
    srv.route("POST", "/otp/wa/confirm") { r ->
        if (r.bearer.isBlank()) return@route Resp.error(401, "Connectez-vous avec Google pour continuer.", "reauth" to true)
        val s = session(r.json.str("id"), r.json.str("poll")) ?: return@route Resp.error(404, "Demande inconnue ou expirée.")
        when (s.state) {
            "needs_google", "verified" -> {
                st.phoneAccounts[s.phone]?.googleLinked = true
                if (s.state == "needs_google") {
                    st.phoneAccounts[s.phone]?.verifiedAt?.add(st.now())
                    s.firstName = st.phoneAccounts[s.phone]?.firstName.orEmpty()
                    s.token = ""
                    s.state = "verified"
                }
                Resp.json(otpJson(s))
            }
            "pending" -> Resp.error(409, "Code WhatsApp pas encore reçu.")
            "review" -> Resp.error(409, "Vérification en cours par l'équipe.")
            else -> Resp.error(409, s.error.ifBlank { "Demande refusée." })
        }
    }

    srv.route("POST", "/otp/wa/not-mine") { r ->
        val s = session(r.json.str("id"), r.json.str("poll")) ?: return@route Resp.error(404, "Demande inconnue ou expirée.")
        s.state = "refused"
        s.error = "Demande annulée : ce numéro n'est pas le vôtre."
        s.token = ""
        Resp.ok()
    }

    // ── /ai/* checks (plain rules on the input) ────────────────────────────────────────────────

    srv.route("POST", "/ai/image-check") { r ->
        val url = r.json.str("url").trim()
        val image = st.imageAt(url)
        // The verdict comes from fixed rules on the URL and the image's pixel size, not from a
        // model. For example, a 400×1400 image passes the 300 px minimum, but 1400 > 3.2 × 400 =
        // 1280, so it gets unsure with "Format très allongé."
        val (verdict, reason) = when {
            url.isBlank() -> "refuse" to "Image manquante."
            url in st.revokedImages -> "refuse" to "Image retirée."
            image != null && minOf(image.width, image.height) < 300 -> "refuse" to "Image trop petite (300 px au moins)."
            image != null && maxOf(image.width, image.height) > 3.2 * minOf(image.width, image.height) -> "unsure" to "Format très allongé."
            image != null -> "ok" to ""
            url.startsWith(srv.baseUrl + "/") -> "refuse" to "Image introuvable."
            url.startsWith("https://") -> "unsure" to "Image hébergée ailleurs : vérification manuelle."
            else -> "refuse" to "Adresse d'image invalide."
        }
        Resp.json(linkedMapOf("verdict" to verdict, "reason" to reason))
    }

    // The gallery photo itself is stored elsewhere (Firestore), so a valid request waits for review.
    srv.route("POST", "/ai/gallery-check") { r ->
        val profileId = r.json.str("profileId")
        val slot = r.json.str("slot")
        val (status, reason) = when {
            !PROFILE_ID.matches(profileId) -> "refused" to "Fiche inconnue."
            profileId in st.revokedProfiles -> "refused" to "Fiche retirée."
            slot !in setOf("p1", "p2", "p3", "p4", "p5", "p6") -> "refused" to "Emplacement inconnu."
            else -> "pending" to "Photo en attente de vérification par l'équipe."
        }
        Resp.json(linkedMapOf("status" to status, "reason" to reason))
    }

    // Each profession, then its significant words, without duplicates; 10 at most.
    srv.route("POST", "/ai/keywords") { r ->
        val professions = r.json.strings("professions").map { it.trim() }.filter { it.isNotBlank() }.take(5)
        if (professions.isEmpty()) throw BadRequest("professions requis.")
        val stop = setOf("de", "des", "du", "la", "le", "les", "et", "en", "au", "aux", "pour", "sur", "avec", "une", "un")
        val words = professions.map { it.lowercase() } + professions.flatMap { p ->
            p.lowercase().split(Regex("[^\\p{L}0-9]+")).filter { it.length >= 4 && it !in stop }
        }
        Resp.json(linkedMapOf("keywords" to words.distinctBy(::norm).take(10), "type" to r.json.str("type")))
    }

    // ── posts (api.payments) ───────────────────────────────────────────────────────────────────

    fun loggedIn(r: Req) = r.header("X-Uid").isNotBlank() || r.bearer.isNotBlank()
    fun digits(s: String) = s.filter { it.isDigit() }
    fun active(p: Map<String, Any?>) = p["status"] in setOf("live", "pending") && (p["expiresAt"] as Long) > st.now()
    fun shown(p: Map<String, Any?>): Map<String, Any?> =
        if (p["status"] == "live" && (p["expiresAt"] as Long) <= st.now()) p + ("status" to "expired") else p

    /** Checks a submitted post; returns an error message, or null with status and reason set. */
    fun moderate(j: com.google.gson.JsonObject, relay: Boolean, author: String, editing: String?): Triple<String?, String, String> {
        val kind = j.str("kind")
        val title = j.str("title").trim()
        val mode = j.str("contactMode")
        val days = j.int("days", 15)
        val err = when {
            kind !in setOf("offer", "request") -> "Type d'annonce inconnu."
            title.length < 5 -> "Titre trop court (5 caractères au moins)."
            j.str("city").isBlank() -> "Ville requise."
            days !in 1..60 -> "Durée invalide (1 à 60 jours)."
            mode in setOf("whatsapp", "call") && digits(j.str("phone")).length !in 8..15 -> "Numéro de contact invalide."
            mode == "email" && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(j.str("email").trim()) -> "Email invalide."
            mode == "team" && !relay -> "Mode de contact réservé à l'équipe."
            !relay && st.posts.values.count { it["authorUid"] == author && it["id"] != editing && active(it) } >= 5 ->
                "Limite de 5 annonces actives atteinte."
            else -> null
        }
        if (err != null) return Triple(err, "", "")
        val text = norm(title + " " + j.str("description"))
        return when {
            relay -> Triple(null, "live", "")
            listOf("frais de dossier", "frais d'inscription", "payer pour postuler", "argent facile").any { it in text } ->
                Triple(null, "rejected", "Frais demandés aux candidats : interdit.")
            Regex("https?://|www\\.").containsMatchIn(text) -> Triple(null, "pending", "Lien à vérifier par l'équipe.")
            else -> Triple(null, "live", "")
        }
    }

    fun submit(r: Req, relay: Boolean, update: Boolean): Resp {
        if (!loggedIn(r)) return Resp.error(401, LOGIN_REQUIRED)
        val j = r.json
        val existing = if (update) st.posts[j.str("id")]?.takeIf { it["authorUid"] == r.caller }
            ?: return Resp.error(404, "Annonce introuvable.") else null
        if (existing != null && existing["status"] == "closed") return Resp.error(409, "Annonce clôturée.")
        val (err, status, reason) = moderate(j, relay, r.caller, existing?.get("id") as String?)
        if (err != null) return Resp.error(400, err)
        val now = st.now()
        val id = existing?.get("id") as String? ?: st.nextId("post")
        val details = j.obj("details") ?: com.google.gson.JsonObject()
        val post = linkedMapOf<String, Any?>(
            "id" to id, "kind" to j.str("kind"), "source" to if (relay) "team" else "user",
            "title" to j.str("title").trim(), "metier" to j.str("metier"), "metierLabel" to j.str("metierLabel"),
            "description" to j.str("description"), "city" to j.str("city"), "district" to j.str("district"),
            "contract" to j.str("contract"), "contactMode" to j.str("contactMode"), "phone" to j.str("phone"),
            "email" to j.str("email"), "company" to j.str("company"), "image" to j.str("image"), "sourceNote" to j.str("sourceNote"),
            // The poster's uid stays here (their posts, closing, the limit); the name shown is the company.
            "authorUid" to (existing?.get("authorUid") ?: r.caller), "author" to j.str("company"), "authorProfileId" to "", "verified" to relay,
            "views" to (existing?.get("views") ?: 0), "contacts" to (existing?.get("contacts") ?: 0),
            "reports" to (existing?.get("reports") ?: 0),
            "notified" to if (status == "live") st.pushRegistrations.values.count { norm(it.str("city")) == norm(j.str("city")) } else 0,
            "createdAt" to (existing?.get("createdAt") ?: now), "updatedAt" to now,
            "expiresAt" to now + j.int("days", 15) * day, "status" to status, "reason" to reason,
            "details" to linkedMapOf(
                "profil" to details.str("profil"), "experience" to details.str("experience"), "diplome" to details.str("diplome"),
                "salaire" to details.str("salaire"), "postes" to details.int("postes", 1), "deadline" to details.long("deadline"),
                "apply" to details.str("apply"),
            ),
        )
        st.posts[id] = post
        return Resp.json(linkedMapOf("id" to id, "status" to status, "reason" to reason))
    }

    srv.route("POST", "/posts") { r -> submit(r, relay = false, update = false) }
    srv.route("POST", "/posts/update") { r -> submit(r, relay = false, update = true) }
    srv.route("POST", "/admin/posts/relay") { r -> submit(r, relay = true, update = false) }

    // Public list: live, unexpired posts, newest first, by city and kind when given.
    srv.route("GET", "/posts") { r ->
        val city = r.q("city")
        val kind = r.q("kind")
        val list = st.posts.values.filter { it["status"] == "live" && active(it) }
            .filter { city.isBlank() || norm(it["city"] as String) == norm(city) }
            .filter { kind.isBlank() || it["kind"] == kind }
            .sortedByDescending { it["createdAt"] as Long }
        Resp.json(linkedMapOf("posts" to list))
    }
    srv.route("GET", "/posts/mine") { r ->
        if (!loggedIn(r)) return@route Resp.error(401, LOGIN_REQUIRED)
        Resp.json(linkedMapOf("posts" to st.posts.values.filter { it["authorUid"] == r.caller }
            .sortedByDescending { it["createdAt"] as Long }.map(::shown)))
    }
    srv.route("GET", "/admin/posts") { _ ->
        Resp.json(linkedMapOf("posts" to st.posts.values
            .sortedWith(compareBy<Map<String, Any?>> { it["status"] != "pending" }.thenByDescending { it["createdAt"] as Long })
            .map(::shown)))
    }
    srv.route("POST", "/posts/close") { r ->
        if (!loggedIn(r)) return@route Resp.error(401, LOGIN_REQUIRED)
        val p = st.posts[r.json.str("id")]?.takeIf { it["authorUid"] == r.caller } ?: return@route Resp.error(404, "Annonce introuvable.")
        p["status"] = "closed"
        Resp.ok()
    }
    srv.route("POST", "/admin/posts/decide") { r ->
        val p = st.posts[r.json.str("id")] ?: return@route Resp.error(404, "Annonce introuvable.")
        when (r.json.str("action")) {
            "approve" -> { p["status"] = "live"; p["reason"] = "" }
            "reject" -> { p["status"] = "rejected"; p["reason"] = r.json.str("reason").ifBlank { "Refusée par la modération." } }
            else -> throw BadRequest("action : approve ou reject.")
        }
        Resp.ok("status" to p["status"])
    }
    // kind: view, contact, report (3 reporters send the post back to review), filled (author only).
    srv.route("POST", "/posts/mark") { r ->
        if (!loggedIn(r)) return@route Resp.error(401, LOGIN_REQUIRED)
        val p = st.posts[r.json.str("id")]?.takeIf { it["status"] == "live" } ?: return@route Resp.error(404, "Annonce introuvable.")
        when (r.json.str("kind")) {
            "view" -> p["views"] = (p["views"] as Int) + 1
            "contact" -> p["contacts"] = (p["contacts"] as Int) + 1
            "report" -> {
                val who = st.postReporters.getOrPut(p["id"] as String) { LinkedHashSet() }
                if (!who.add(r.caller)) return@route Resp.error(409, "Annonce déjà signalée.")
                p["reports"] = who.size
                if (who.size >= 3) { p["status"] = "pending"; p["reason"] = "Signalée par des utilisateurs." }
            }
            "filled" -> {
                if (p["authorUid"] != r.caller) return@route Resp.error(403, "Seul l'auteur peut clôturer l'annonce.")
                p["status"] = "closed"
            }
            else -> return@route Resp.error(400, "Action inconnue.")
        }
        Resp.ok("views" to p["views"], "reports" to p["reports"], "status" to p["status"])
    }

    // Reads "key: value" lines from the image's text (JPEG comment, PNG tEXt); no OCR.
    fun extract(r: Req): Resp {
        if (!loggedIn(r)) return Resp.error(401, LOGIN_REQUIRED)
        val bytes = runCatching { Base64.getMimeDecoder().decode(r.json.str("imageData")) }.getOrNull()
        if (bytes == null || bytes.isEmpty() || runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull() == null) {
            return Resp.error(400, "Image illisible.")
        }
        val keys = mapOf(
            "titre" to "title", "title" to "title", "entreprise" to "company", "company" to "company",
            "contrat" to "contract", "contract" to "contract", "ville" to "city", "city" to "city",
            "quartier" to "district", "district" to "district", "metier" to "metier", "description" to "description",
            "profil" to "profil", "experience" to "experience", "diplome" to "diplome", "salaire" to "salaire",
            "postes" to "postes", "date limite" to "deadline", "deadline" to "deadline", "postuler" to "apply",
            "apply" to "apply", "telephone" to "phone", "phone" to "phone", "email" to "email",
        )
        val out = linkedMapOf<String, Any?>()
        ImageText.of(bytes).lines().forEach { line ->
            val key = keys[norm(line.substringBefore(':', ""))] ?: return@forEach
            val value = line.substringAfter(':').trim()
            out[key] = when (key) {
                "postes" -> value.toIntOrNull() ?: return@forEach
                "deadline" -> runCatching { LocalDate.parse(value).atStartOfDay(st.zone).toInstant().toEpochMilli() }.getOrNull() ?: return@forEach
                else -> value
            }
        }
        if (out.isEmpty()) return Resp.error(422, "Aucun texte lisible dans l'image.")
        out["cats"] = (out["metier"] as String?)?.let { listOf(linkedMapOf("id" to norm(it).replace(' ', '-'))) } ?: emptyList<Any>()
        return Resp.json(out)
    }
    srv.route("POST", "/posts/extract") { r -> extract(r) }
    srv.route("POST", "/admin/posts/extract") { r -> extract(r) }

    // ── external jobs and job alerts (api.payments) ───────────────────────────────────────────

    fun openJobs() = st.externalJobs.values.filter { it.long("deadline") == 0L || it.long("deadline") > st.now() }
        .sortedByDescending { it.long("firstSeen") }
    // Feeds one external job offer, in the shape GET /jobs lists.
    srv.route("POST", "/jobs/external") { r ->
        val j = r.json.deepCopy()
        if (j.str("title").isBlank() || j.str("url").isBlank()) throw BadRequest("title et url requis.")
        val id = j.str("id").ifBlank { st.nextId("job") }
        j.addProperty("id", id)
        if (j.long("firstSeen") <= 0) j.addProperty("firstSeen", st.now())
        st.externalJobs[id] = j
        Resp.ok("id" to id)
    }
    srv.route("GET", "/jobs") { _ -> Resp.json(linkedMapOf("jobs" to openJobs())) }
    srv.route("GET", "/jobs/external") { r ->
        val city = r.q("city")
        Resp.json(linkedMapOf("jobs" to openJobs().filter { city.isBlank() || norm(it.str("city")) == norm(city) }))
    }
    srv.route("GET", "/jobs/prefs") { r ->
        if (!loggedIn(r)) return@route Resp.error(401, LOGIN_REQUIRED)
        val saved = st.jobPrefs[r.caller]
        val reg = st.pushRegistrations.values.maxByOrNull { it.long("at") }
        Resp.json(linkedMapOf(
            "prefs" to saved, "saved" to (saved != null),
            "defaults" to linkedMapOf("city" to reg?.str("city").orEmpty(), "cats" to reg?.strings("cats").orEmpty()),
        ))
    }
    srv.route("POST", "/jobs/prefs") { r ->
        if (!loggedIn(r)) return@route Resp.error(401, LOGIN_REQUIRED)
        val j = r.json
        val prefs = com.google.gson.JsonObject().apply {
            addProperty("on", j.bool("on", true))
            add("cats", gson.toJsonTree(j.strings("cats").filter { it.isNotBlank() }.take(20)))
            add("cities", gson.toJsonTree(j.strings("cities").filter { it.isNotBlank() }.take(20)))
            add("contracts", gson.toJsonTree(j.strings("contracts").filter { it.isNotBlank() }.take(20)))
            addProperty("allCity", j.bool("allCity", true))
        }
        st.jobPrefs[r.caller] = prefs
        Resp.ok()
    }

    // ── payments: requests are recorded and stay unpaid ────────────────────────────────────────

    // checkout-api: {product: boost | ad, days 1..30, operator, phone, adImageUrl, adLinkUrl}.
    srv.route("POST", "/boost/start") { r ->
        if (r.bearer.isBlank()) return@route Resp.error(401, "Session expirée : reconnectez-vous.")
        val j = r.json
        val product = j.str("product")
        val days = j.int("days")
        val err = when {
            product !in setOf("boost", "ad") -> "Produit inconnu."
            days !in 1..30 -> "Durée invalide (1 à 30 jours)."
            j.str("operator").isBlank() -> "Opérateur requis."
            digits(j.str("phone")).length !in 8..15 -> "Numéro de paiement invalide."
            product == "ad" && j.str("adImageUrl").isBlank() -> "Image publicitaire requise."
            else -> null
        }
        if (err != null) return@route Resp.error(400, err)
        val now = st.now()
        val last = st.payments.values.filter { it.caller == r.caller }.maxByOrNull { it.createdAt }
        if (last != null && now - last.createdAt < 60_000) {
            val wait = ((60_000 - (now - last.createdAt)) / 1000).coerceAtLeast(1)
            return@route Resp.error(429, "Une demande est déjà en cours : patientez $wait s.", "retryAfterSec" to wait)
        }
        // The day's price of config/boost, as the worker reads it; the request is kept in boost_requests.
        val db = com.google.firebase.firestore.FirebaseFirestore.getInstance()
        // The price is read from the Firestore document config/boost. If its field is missing, the
        // fallback is 500 per day for ad and 150 for boost, so 3 days of boost cost 450.
        val config = db.collection("config").document("boost").get().result
        val amount = (config.getLong(if (product == "ad") "adPricePerDay" else "boostPricePerDay") ?: if (product == "ad") 500L else 150L) * days
        val p = Payment(st.nextId("pay") + st.randomHex(3), r.caller, product, days, amount, now, now + PAYMENT_TTL_MS)
        st.payments[p.requestId] = p
        val profile = db.collection("profiles").whereEqualTo("ownerId", r.caller).limit(1).get().result.documents.firstOrNull()
        db.collection("boost_requests").document(p.requestId).set(linkedMapOf(
            "uid" to r.caller, "profileId" to profile?.id.orEmpty(), "profileName" to profile?.getString("name").orEmpty(),
            "product" to product, "planId" to "days", "planLabel" to if (days > 1) "$days jours" else "1 jour", "days" to days,
            "amount" to amount, "operator" to j.str("operator"), "payerPhone" to j.str("phone"), "method" to "openpay",
            "transactionRef" to "", "status" to "pending", "createdAt" to com.google.firebase.Timestamp(java.util.Date(now)),
        ) + listOfNotNull(j.str("adImageUrl").takeIf { it.isNotBlank() }?.let { "adImageUrl" to it },
            j.str("adLinkUrl").takeIf { it.isNotBlank() }?.let { "adLinkUrl" to it }))
        Resp.json(linkedMapOf("requestId" to p.requestId, "amount" to amount, "days" to days, "status" to "pending"))
    }
    fun paymentStatus(p: Payment) = if (p.paid) "paid" else if (st.now() > p.expiresAt) "expired" else "pending"
    // api: {requestId} -> {status}.
    srv.route("POST", "/boost/check") { r ->
        if (r.bearer.isBlank()) return@route Resp.error(401, "Session expirée : reconnectez-vous.")
        val p = st.payments[r.json.str("requestId")]?.takeIf { it.caller == r.caller } ?: return@route Resp.error(404, "Demande introuvable.")
        Resp.json(linkedMapOf("requestId" to p.requestId, "status" to paymentStatus(p), "paid" to p.paid))
    }
    // payments-worker (ProfileActions.postWithIdToken): {product, amount, days} -> an unpaid request.
    srv.route("POST", "/checkout") { r ->
        if (r.bearer.isBlank()) return@route Resp.error(401, "Session expirée : reconnectez-vous.")
        val now = st.now()
        val p = Payment(st.nextId("pay"), r.caller, r.json.str("product").ifBlank { "checkout" }, r.json.int("days"),
            r.json.long("amount"), now, now + PAYMENT_TTL_MS)
        st.payments[p.requestId] = p
        Resp.json(linkedMapOf("requestId" to p.requestId, "status" to "pending", "paid" to false))
    }
    srv.route("POST", "/checkout/status") { r ->
        val p = st.payments[r.json.str("requestId")]?.takeIf { it.caller == r.caller } ?: return@route Resp.error(404, "Demande introuvable.")
        Resp.json(linkedMapOf("requestId" to p.requestId, "status" to paymentStatus(p), "paid" to false))
    }
    // payments-api: GET /invoice?id= -> the PDF once paid, which never happens here outside a test.
    srv.route("GET", "/invoice") { r ->
        if (r.bearer.isBlank()) return@route Resp.error(401, "Session expirée : reconnectez-vous.")
        val p = st.payments[r.q("id")]?.takeIf { it.caller == r.caller } ?: return@route Resp.error(404, "Facture introuvable.")
        if (!p.paid) return@route Resp.error(409, "Facture disponible après le paiement.", "status" to paymentStatus(p))
        Resp.bytes("application/pdf", invoicePdf(listOf("Facture ${p.requestId}", "${p.product} - ${p.days} jour(s)", "${p.amount} FCFA payés")))
    }
}

/** A one-page PDF (Helvetica, Latin-1) showing [lines]. */
internal fun invoicePdf(lines: List<String>): ByteArray {
    val text = lines.mapIndexed { i, l -> "BT /F1 12 Tf 50 ${780 - 18 * i} Td (" + l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET" }.joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

/** The text read in an image, by Debian's OCR engine (`tesseract`, French), as the AI reads a capture. */
internal object ImageText {
    fun of(b: ByteArray): String {
        val ocr = ProcessBuilder("tesseract", "stdin", "stdout", "-l", "fra").redirectError(ProcessBuilder.Redirect.DISCARD)
            // One thread: on a busy machine tesseract's OpenMP threads make a small capture take minutes.
            .apply { environment()["OMP_THREAD_LIMIT"] = "1" }.start()
        ocr.outputStream.use { it.write(b) }
        return ocr.inputStream.bufferedReader().readText().also { ocr.waitFor() }
    }
}
