package app.engagement

import app.directory2.AdminSection
import app.directory2.AdminUser
import app.directory2.CityRepository
import app.profile.DashboardViewModel2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update

/**
 * Groupe de lambdas suspendues (R8) ; [kind] choisit le traitement, [owner] et les arguments sont
 * ceux que le créateur capture. Un flux (`flow { }`) reçoit le collecteur en argument ; un
 * `launch { }` reçoit la portée.
 *
 * - kind 7 ([CityRepository.observeCity]) : activation de la garde, champ `enabled` du document
 *   Firestore `config/garde` suivi en direct (document absent : false).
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

    /** DashboardViewModel2.runWithMessage: runs the action, then shows the message (kind 27). */
    constructor(owner: Any?, action: Any?, message: String, completion: Continuation<*>?) : this(owner, action, message, completion, 27)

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
            // kind 26 (DashboardViewModel2.loadDashboard): counters for the signed-in admin; the
            // pending counts are read only with the matching permission.
            26 -> {
                val vm = owner as DashboardViewModel2
                val me = arg1 as AdminUser
                val stats = runCatching {
                    vm.repo.loadStats(me.hasPermission(AdminSection.BOOSTS), me.hasPermission(AdminSection.REPORTS))
                }
                vm.uiState.update {
                    it.copy(
                        stats = stats.getOrElse { _ -> it.stats },
                        message = stats.exceptionOrNull()?.let { d -> "Chargement impossible : ${d.message}" },
                    )
                }
            }
            // kind 27 (DashboardViewModel2.runWithMessage): busy while the action runs, then its
            // message, or the error.
            27 -> {
                val vm = owner as DashboardViewModel2
                vm.uiState.update { it.copy(busy = true, message = null) }
                val result = runCatching { (arg1 as suspend () -> Unit).invoke() }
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
