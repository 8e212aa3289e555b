package app.directory2

import com.google.firebase.auth.FirebaseAuth
import app.util.isValidUrl
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.ui2.formatAmount
import uc.ItemKind
import uc.ModerationItem
import uc.PaymentSummary
import java.util.Locale
import org.json.JSONObject

/**
 * Centre de modération unifié (admin). Agrège en une file les sources qui
 * exigent un humain : annonces de recrutement, fiches signalées, demandes
 * de réclamation / correction / retrait, contestations de photos et demandes
 * de boost/pubs.
 *
 * Chaque source garde son repository dédié ; cette classe les agrège en
 * [ModerationItem] et applique la décision via ces mêmes repositories.
 * Le chargement est tolérant : une source en échec ne masque pas les autres.
 */
class ModerationPanel(
    internal val admin: BoostAdminRepository,
    internal val gallery: GalleryRepository,
    internal val moderation: ModerationRepository,
    internal val imports: ProfileImportRepository,
    internal val jobs: PostRepository,
    private val server: ApiService
) {
    /**
     * Pair of load time in ms and the sorted queue. It stays null until a load succeeds and is
     * replaced as a whole, so readers never see a half-built snapshot.
     */
    @Volatile private var cachedItems: Pair<Long, List<ModerationItem>>? = null

    /** Dernière vérification admin : (uid, super-admin, horodatage). */
    @Volatile private var cachedAdminCheck: Triple<String, Boolean, Long>? = null

    /** Charge la file unifiée triée. Mémo 2 min ; [force] contourne le cache.
     *  Si toutes les sources échouent, l'exception est relancée ; en échec
     *  partiel, rend ce qui a chargé. */
    suspend fun loadItems(force: Boolean = false): List<ModerationItem> {
        val cached = cachedItems
        // 120_000 ms is 2 minutes. Past that, or when force is set, every source is queried again.
        if (!force && cached != null && System.currentTimeMillis() - cached.first < 120_000L) return cached.second
        val items = coroutineScope {
            // The seven loads run concurrently. Each one is wrapped in runCatching so that one
            // failure neither cancels the others nor aborts coroutineScope.
            val results = listOf(
                async { runCatching { jobs.fetchAdminPosts().filter { it.status == "pending" }.map(::jobPostItem) } },
                async { runCatching { jobs.fetchAdminPosts().filter { it.status != "pending" && it.reports > 0 }.map(::jobPostItem) } },
                async { runCatching { admin.fetchPendingBoostRequests().mapNotNull(::boostItem) } },
                async { runCatching { admin.fetchReports().map(::reportItem) } },
                async { runCatching { imports.getPendingRequests().map(::requestItem) } },
                async { runCatching { gallery.listOpenAppeals().map(::appealItem) } },
                async { runCatching { moderation.fetchContestedReports().map(::removedPhotoItem) } }
            ).awaitAll()
            // Toutes les sources en échec : panne réseau/session, on relance l'exception.
            if (results.all { it.isFailure }) {
                // All seven sources failed here, so the first failure always exists and its own
                // exception is rethrown.
                throw results.firstOrNull { it.isFailure }?.exceptionOrNull()
                    ?: IllegalStateException("panne de chargement")
            }
            // A failed source adds nothing. Order across sources does not matter because the
            // merged list is re-sorted by priority.
            results.flatMap { it.getOrNull().orEmpty() }
        }.sortedWith(compareBy<ModerationItem> { it.priority })
        // The cache is written only after a successful load. A rethrown exception leaves the
        // previous snapshot untouched.
        cachedItems = System.currentTimeMillis() to items
        return items
    }

    /** Montants encaissés lus sur le serveur. Null si non configuré ou injoignable. */
    suspend fun fetchMoneyStats(): PaymentSummary? {
        // Both an unconfigured server and a null response end in a null summary.
        val data: JSONObject = when {
            !ApiService.isConfigured() -> null
            else -> server.request("GET", "/admin/money", null, requireSig = false)
        } ?: return null
        // Missing fields read as 0 through the opt getters.
        return PaymentSummary(
            data.optLong("today"), data.optInt("todayCount"),
            data.optLong("month"), data.optInt("monthCount"),
            data.optLong("estimate"), data.optLong("withdrawn")
        )
    }

    /** Demande de retrait (`POST /admin/money/withdrawal`). null = envoyée ;
     *  sinon message prêt à afficher. */
    suspend fun requestWithdrawal(amount: Long, note: String): String? {
        val data: JSONObject = when {
            !ApiService.isConfigured() -> null
            else -> {
                val body = JSONObject()
                    .put("amount", amount)
                    .put("note", note.take(120))
                server.request("POST", "/admin/money/withdrawal", body, requireSig = true)
            }
        } ?: return "Pas de connexion : réessayez."
        // Any response without ok set to true is a failure. A blank error falls back to the
        // generic message.
        if (data.optBoolean("ok")) return null
        return data.optString("error").ifBlank { "Retrait non enregistré." }
    }

    /** Vérifie si l'utilisateur connecté (non anonyme) est super-admin.
     *  Résultat mémorisé par uid : un oui reste acquis, un non est revérifié
     *  après 10 min. Un échec de lecture compte comme non. */
    suspend fun checkAdmin(): Boolean {
        val user = FirebaseAuth.getInstance().currentUser ?: return false
        // Anonymous users are never treated as admins.
        val uid = user.takeUnless { it.isAnonymous }?.uid ?: return false
        val cachedAdmin = cachedAdminCheck
        // The cache is valid only for the same uid. A cached yes never expires. A cached no
        // expires after 600_000 ms, which is 10 minutes.
        if (cachedAdmin != null && cachedAdmin.first == uid &&
            (cachedAdmin.second || System.currentTimeMillis() - cachedAdmin.third < 600_000L)
        ) return cachedAdmin.second
        // A failed read or a missing admin record counts as no, and that no is cached for 10
        // minutes too.
        val isSuper = runCatching { admin.fetchCurrentAdmin() }.getOrNull()?.isSuper == true
        cachedAdminCheck = Triple(uid, isSuper, System.currentTimeMillis())
        return isSuper
    }

    /** Applique la décision de l'admin sur un élément, via le repository
     *  propriétaire de la source. Retourne le message de confirmation à afficher ;
     *  lève une exception si la décision n'a pas pu être enregistrée. L'élément
     *  traité est retiré de la file en cache. */
    suspend fun performAction(item: ModerationItem, approve: Boolean, note: String): String {
        // Empty when nobody is signed in. It is passed as is to the gallery and photo decisions.
        val uid = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
        return when (val s = item.source) {
            is UserPost -> {
                val done = jobs.decidePost(s.id, approve)
                // A false result is turned into an exception so the item stays in the cached
                // queue.
                if (!done) throw IllegalStateException("décision non enregistrée (déjà traitée ou droits refusés)")
                if (approve) "Annonce mise en ligne." else "Annonce refusée."
            }
            is AdminReport -> {
                if (approve) {
                    // Masque la fiche, puis révocation côté serveur au mieux (un échec est ignoré).
                    admin.updateProfile(s.profileId, mapOf("isHidden" to true))
                    // The profile is hidden first. A failed revoke is ignored and the report is
                    // still marked done.
                    runCatching { server.revoke(s.profileId) }
                    admin.updateReportStatus(s.id, "done")
                    "Fiche masquée et signalement traité."
                } else {
                    admin.updateReportStatus(s.id, "ignored")
                    "Signalement classé."
                }
            }
            is ProfileRequest -> {
                // Retrait accepté : masquer la fiche importée et bloquer son numéro
                // pour les prochains imports.
                if (approve && s.kind == "remove") {
                    // Only approved removals call hideProfile. Every other case only updates the
                    // request status.
                    imports.hideProfile(s)
                    "Fiche retirée et numéro bloqué pour les imports."
                } else {
                    imports.updateRequestStatus(s, if (approve) "done" else "rejected")
                    if (approve) "Demande marquée traitée." else "Demande refusée."
                }
            }
            is GalleryAppeal -> {
                gallery.decideAppeal(s, uid, approve, note, "")
                if (approve) "Photo publiée." else "Refus confirmé."
            }
            is PhotoModeration -> {
                if (approve) {
                    moderation.restoreContent(s, uid, note)
                    "Photo rétablie sur la fiche."
                } else {
                    moderation.upholdReport(s, uid, note)
                    "Retrait confirmé."
                }
            }
            is AdminBoostRequest -> when {
                s.isAd && approve -> { admin.activateAd(s); "Pub publiée pour ${s.days} jour(s)." }
                s.isAd -> {
                    // A blank note is replaced because the client reads the refusal reason.
                    admin.refuseAd(s, note.ifBlank { "Refusée par l'équipe." })
                    "Pub refusée."
                }
                approve -> { admin.approveBoost(s); "Boost accordé : fiche mise en avant ${s.days} jours." }
                else -> { admin.rejectBoost(s); "Demande de boost refusée." }
            }
            else -> error("élément inconnu")
        }.also {
            // Runs only after the branch succeeded, since any exception skips also. The handled
            // key is dropped but the timestamp is kept, so the 2-minute window is not extended. A
            // null cache stays null.
            val cached = cachedItems
            cachedItems = cached
                ?.let { snapshot -> snapshot.first to snapshot.second.filterNot { it.key == item.key } }
        }
    }

    /** Contestation de photo (galerie / IA). */
    internal fun appealItem(a: GalleryAppeal): ModerationItem {
        val origin = buildList {
            // The AI reason is cut to 100 characters and the message to 140. Blank or null parts
            // are left out of the subtitle.
            a.aiReason.takeIf { !it.isNullOrBlank() }?.let { add("IA : " + it.take(100)) }
            a.message.takeIf { !it.isNullOrBlank() }?.let { add("« " + it.take(140) + " »") }
        }
        return ModerationItem(
            key = "appeal:" + a.id,
            kind = ItemKind.APPEAL,
            title = "Contestation d'une photo",
            subtitle = origin.joinToString(" · "),
            confirmLabel = "Publier la photo",
            cancelLabel = "Confirmer le refus",
            confirmMessage = "Publier cette photo dans la galerie ? Les abonnés de la fiche seront prévenus.",
            cancelMessage = "Confirmer le refus de cette photo ?",
            imageUrl = a.url,
            createdAt = a.createdAtMillis,
            sourcePath = "profile/" + a.profileId,
            source = a
        )
    }

    /** Photo retirée dont le retrait est contesté. */
    internal fun removedPhotoItem(p: PhotoModeration): ModerationItem {
        return ModerationItem(
            key = "photo:" + p.id,
            kind = ItemKind.PHOTO,
            title = "Photo retirée contestée",
            subtitle = p.kindLabel.replaceFirstChar { it.uppercase(Locale.ROOT) } + " · « "
                    + p.contestMessage.ifBlank { "sans message" }.take(140) + " »",
            confirmLabel = "Rétablir",
            cancelLabel = "Confirmer le retrait",
            confirmMessage = "Remettre cette photo sur la fiche ?",
            cancelMessage = "Confirmer le retrait de cette photo ?",
            imageUrl = p.safeImageUrl,
            createdAt = (p.createdAt?.seconds ?: 0L) * 1000,
            sourcePath = "profile/" + p.profileId,
            source = p
        )
    }

    /** Demande liée à une fiche (réclamation, correction ou retrait). Le libellé de
     *  confirmation change selon le cas : un retrait demande de masquer la fiche. */
    internal fun requestItem(r: ProfileRequest): ModerationItem {
        // Any kind other than claim or remove is labelled as a correction.
        val kindLabel = when (r.kind) {
            "claim" -> "Réclamation de fiche"
            "remove" -> "Demande de retrait"
            else -> "Correction demandée"
        }
        val who = r.profileName
        return ModerationItem(
            key = "request:" + r.requestId,
            kind = ItemKind.REQUEST,
            title = kindLabel + if (who.isBlank()) "" else " · " + who.take(50),
            subtitle = r.message.take(200).ifBlank { "Sans message." },
            confirmLabel = if (r.kind == "remove") "Retirer la fiche" else "Marquer traitée",
            cancelLabel = "Refuser",
            confirmMessage = if (r.kind == "remove")
                "Masquer cette fiche importée et bloquer son numéro pour les prochains imports ?"
            else "Marquer cette demande comme traitée ?",
            cancelMessage = "Refuser cette demande ?",
            createdAt = r.createdAt?.time ?: 0L,
            sourcePath = "profile/" + r.profileId,
            source = r
        )
    }

    /** Annonce d'offre de recrutement à vérifier ou signalée. */
    internal fun jobPostItem(p: UserPost): ModerationItem {
        // Sans titre, l'annonce est affichée par son métier ; le nombre de
        // signalements n'apparaît que s'il est positif.
        val kindLabel = if (p.reports > 0)
            "Annonce signalée (${p.reports})"
        else "Annonce à vérifier"
        return ModerationItem(
            key = "post:" + p.id,
            kind = ItemKind.POST,
            title = kindLabel,
            subtitle = listOf("« ${p.title.ifBlank { p.metierLabel }} »", p.city, p.reason)
                .filter { it.isNotBlank() }.joinToString(" · "),
            confirmLabel = "Mettre en ligne",
            cancelLabel = "Refuser",
            confirmMessage = "Mettre cette annonce en ligne ? L'auteur sera prévenu.",
            cancelMessage = "Refuser cette annonce ? L'auteur sera prévenu.",
            imageUrl = p.image,
            createdAt = p.createdAt,
            sourcePath = "jobs",
            source = p
        )
    }

    /** Signalement d'une fiche : la décision positive masque la fiche. */
    internal fun reportItem(r: AdminReport): ModerationItem {
        return ModerationItem(
            key = "report:" + r.id,
            kind = ItemKind.REPORT,
            title = "Fiche signalée",
            subtitle = "« " + r.reason.ifBlank { "sans motif" }.take(160) + " »",
            confirmLabel = "Masquer la fiche",
            cancelLabel = "Classer",
            confirmMessage = "Masquer cette fiche ? Elle disparaît de l'app pour tout le monde.",
            cancelMessage = "Classer ce signalement sans rien changer ?",
            createdAt = r.createdAt?.time ?: 0L,
            sourcePath = "profile/" + r.profileId,
            source = r
        )
    }

    /** Demande de boost / pub à valider, ou null si elle n'attend pas de décision.
     *  L'image d'une pub est conservée si valide ; un boost n'a pas d'image. */
    internal fun boostItem(b: AdminBoostRequest): ModerationItem? {
        // An ad waits for review when adStatus is "review", or when it is still pending with no
        // adStatus yet. A boost waits only when it is pending and manual, so paid boosts are
        // skipped.
        val pendingAd = b.isAd && (b.adStatus == "review" || (b.status == "pending" && b.adStatus.isBlank()))
        val pendingBoost = !b.isAd && b.status == "pending" && b.method == "manual"
        if (!pendingAd && !pendingBoost) return null
        // trim drops the trailing spaces left by blank fields. For example, a blank operator and a
        // blank ref give "paiement manuel".
        val methodLabel = if (b.method == "manual")
            "paiement manuel ${b.operator} ${b.transactionRef}".trim()
        else "payé"
        // The distinct prefixes keep ad and boost keys apart, because the cache removes items by
        // key.
        return ModerationItem(
            key = (if (b.isAd) "ad:" else "boost:") + b.id,
            kind = if (b.isAd) ItemKind.AD else ItemKind.BOOST,
            title = (if (b.isAd) "Pub à valider" else "Boost à valider") + if (b.profileName.isBlank()) "" else " · " + b.profileName.take(50),
            subtitle = listOf(b.planLabel, formatAmount(b.amount), methodLabel)
                .filter { it.isNotBlank() }.joinToString(" · "),
            confirmLabel = if (b.isAd) "Publier" else "Accorder",
            cancelLabel = "Refuser",
            confirmMessage = if (b.isAd)
                "Publier cette pub sur l'accueil pour ${b.days} jour(s)" + if (b.method == "manual") " ? Le paiement manuel sera validé." else " ?"
            else "Accorder ce boost (${b.days} jours) ? Vérifiez d'abord que le paiement est bien arrivé.",
            cancelMessage = if (b.isAd) "Refuser cette pub ? Le client lira le motif." else "Refuser cette demande de boost ?",
            imageUrl = if (b.isAd) b.adImageUrl.takeIf { it.isValidUrl() }.orEmpty() else "",
            createdAt = b.createdAt?.time ?: 0L,
            sourcePath = "profile/" + b.profileId,
            isAd = b.isAd,
            source = b
        )
    }
}
