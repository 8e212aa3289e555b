package app.engagement

import app.directory2.CityRepository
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
            else -> throw IllegalStateException("ListingAction: kind $kind has no body")
        }
    }
}
