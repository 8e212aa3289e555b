package app.engagement

import app.directory2.AdminBoostRequest
import app.directory2.AdminSection
import app.directory2.AdminUser
import app.directory2.CityRepository
import app.profile.DashboardViewModel2
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

/**
 * Groupe de lambdas suspendues (R8) ; [kind] choisit le traitement, [owner] et les arguments sont
 * ceux que le créateur capture. Un flux (`flow { }`) reçoit le collecteur en argument ; un
 * `launch { }` reçoit la portée.
 *
 * - kind 7 ([CityRepository.observeCity]) : activation de la garde, champ `enabled` du document
 *   Firestore `config/garde` suivi en direct (document absent : false).
 * - kinds 25, 26, 27 ([DashboardViewModel2]) : règles de l'IA, tableau de bord, action avec message.
 */
class ListingAction(
    val owner: Any?,
    val arg1: Any?,
    val arg2: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {

    constructor(owner: Any?, completion: Continuation<*>?, kind: Int) : this(owner, null, null, completion, kind)

    constructor(owner: Any?, arg1: Any?, completion: Continuation<*>?, kind: Int) : this(owner, arg1, null, completion, kind)

    /** The form [DashboardViewModel2.runWithMessage] launches: action and message, kind 27. */
    constructor(owner: Any?, arg1: Any?, arg2: Any?, completion: Continuation<*>?) : this(owner, arg1, arg2, completion, 27)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?) {
        when (kind) {
            7 -> {
                val repo = owner as CityRepository
                val enabled = callbackFlow {
                    val registration = repo.firestore.collection("config").document("garde")
                        .addSnapshotListener { snapshot, _ ->
                            // An error or a missing document counts as disabled.
                            trySend(snapshot?.getBoolean("enabled") == true)
                        }
                    awaitClose { registration.remove() }
                }
                (p1 as FlowCollector<Any?>).emitAll(enabled.distinctUntilChanged())
            }
            25 -> {
                // Règles de l'IA (modération des photos), onglet Fiches de la console.
                val vm = owner as DashboardViewModel2
                val loaded = runCatching { vm.gallery.loadAiRules() }
                vm.uiState.update { it.copy(aiRules = loaded.getOrElse { emptyList() }) }
            }
            26 -> {
                // Tableau de bord : les chiffres, puis les demandes et les signalements qu'il compte ;
                // les compteurs en attente ne sont lus qu'avec la permission.
                val vm = owner as DashboardViewModel2
                val me = arg1 as AdminUser
                val loaded = runCatching {
                    vm.repo.loadStats(me.hasPermission(AdminSection.BOOSTS), me.hasPermission(AdminSection.REPORTS))
                }
                val boosts = if (me.hasPermission(AdminSection.BOOSTS)) runCatching { vm.repo.fetchRecentBoostRequests() }.getOrNull() else null
                val reports = if (me.hasPermission(AdminSection.REPORTS)) runCatching { vm.repo.fetchReports() }.getOrNull() else null
                vm.uiState.update {
                    it.copy(
                        stats = loaded.getOrNull() ?: it.stats,
                        boosts = boosts?.filterNot(AdminBoostRequest::isAdExpired) ?: it.boosts,
                        reports = reports ?: it.reports,
                        message = loaded.exceptionOrNull()?.let { d -> "Chargement impossible : ${d.message}" },
                    )
                }
            }
            27 -> {
                // Action d'administration : occupé pendant l'action, puis son message ou l'erreur.
                val vm = owner as DashboardViewModel2
                val action = arg1 as suspend () -> Unit
                vm.uiState.update { it.copy(busy = true, message = null) }
                val result = runCatching { action() }
                vm.uiState.update {
                    it.copy(
                        busy = false,
                        message = if (result.isSuccess) arg2 as String else "Erreur : ${result.exceptionOrNull()?.message}",
                    )
                }
            }
            else -> throw IllegalStateException("ListingAction: kind $kind has no body")
        }
    }
}
