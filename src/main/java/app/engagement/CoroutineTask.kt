/*
 * Streams the duty list for one city. Kind 5 wraps a Firestore snapshot listener on the `gardes`
 * collection, filtered on `city`, in a callbackFlow. Each snapshot is turned into GardeList values
 * by gardeListOf and millisOf, and one list is picked per snapshot and forwarded to the
 * FlowCollector given as the argument. The listener lives as long as the collection does and is
 * removed in awaitClose. Any other kind throws.
 */
package app.engagement

import app.directory2.CityRepository
import app.directory2.GardeItem
import app.directory2.GardeList
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll

/**
 * Groupe de lambdas suspendues (R8) ; [kind] choisit le traitement, [owner] et [arg] sont ceux que
 * le créateur capture.
 *
 * - kind 5 ([CityRepository.observeCity]) : liste de garde de la ville [arg], suivie en direct dans
 *   la collection Firestore `gardes` (champ `city`) ; la liste valide maintenant, sinon la prochaine,
 *   sinon la plus récente ; null s'il n'y en a aucune.
 */
class CoroutineTask(
    val owner: Any?,
    val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {

    /**
     * This form leaves arg null, which kind 5 turns into an empty city, so the flow emits one
     * null.
     */
    constructor(owner: Any?, completion: Continuation<*>?, kind: Int) : this(owner, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?) {
        when (kind) {
            5 -> {
                val repo = owner as CityRepository
                val city = (arg as String?).orEmpty().trim()
                val lists = callbackFlow<GardeList?> {
                    // A null or blank city sends one null and then suspends in awaitClose until
                    // the collector stops, so no query is made.
                    if (city.isEmpty()) {
                        trySend(null)
                        awaitClose { }
                        return@callbackFlow
                    }
                    // The snapshot error is ignored. A null snapshot yields an empty document
                    // list, and the selection below then sends null.
                    val registration = repo.firestore.collection("gardes").whereEqualTo("city", city)
                        .addSnapshotListener { snapshot, _ ->
                            val all = snapshot?.documents.orEmpty().mapNotNull(::gardeListOf)
                            val now = System.currentTimeMillis()
                            // Picks, in order, the list whose window contains now with the latest
                            // start, else the upcoming list with the earliest start, else the list
                            // ending last. At now=100 with windows [0,50], [120,200] and
                            // [300,400], none is current, so [120,200] is picked.
                            val current = all.filter { it.validFromMs <= now && now <= it.validToMs }
                                .maxByOrNull { it.validFromMs }
                                ?: all.filter { it.validFromMs > now }.minByOrNull { it.validFromMs }
                                ?: all.maxByOrNull { it.validToMs }
                            // trySend does not suspend inside the listener callback, and its
                            // result is ignored.
                            trySend(current)
                        }
                    // Removing the registration when the flow closes stops the snapshot listener
                    // once collection ends.
                    awaitClose { registration.remove() }
                }
                (p1 as FlowCollector<Any?>).emitAll(lists)
            }
            else -> throw IllegalStateException("CoroutineTask: kind $kind has no body")
        }
    }
}

/** Milliseconds from a Timestamp or an epoch number (seconds below 10^10). */
private fun millisOf(value: Any?): Long? = when (value) {
    is Timestamp -> value.toDate().time
    is Number -> value.toLong().let { if (it < 10_000_000_000L) it * 1000L else it }
    else -> null
}

private fun gardeListOf(doc: DocumentSnapshot): GardeList? {
    // Each date may come from the Ms-suffixed field or from the plain one. If either date cannot
    // be read as a Timestamp or number, the whole document is skipped.
    val from = millisOf(doc.get("validFromMs") ?: doc.get("validFrom")) ?: return null
    val to = millisOf(doc.get("validToMs") ?: doc.get("validTo")) ?: return null
    // Items that are not maps or lack a string name are dropped. Other absent text fields become
    // empty strings and absent coordinates stay null.
    val items = (doc.get("items") as? List<*>).orEmpty().mapNotNull { raw ->
        val m = raw as? Map<*, *> ?: return@mapNotNull null
        val name = m["name"] as? String ?: return@mapNotNull null
        GardeItem(
            name = name,
            address = m["address"] as? String ?: "",
            district = m["district"] as? String ?: "",
            phone = m["phone"] as? String ?: "",
            profileId = m["profileId"] as? String ?: "",
            lat = (m["lat"] as? Number)?.toDouble(),
            lng = (m["lng"] as? Number)?.toDouble(),
            shift = m["shift"] as? String ?: "",
        )
    }
    // A missing city, kind or source string becomes empty.
    return GardeList(
        city = doc.getString("city") ?: "",
        kind = doc.getString("kind") ?: "",
        validFromMs = from,
        validToMs = to,
        items = items,
        source = doc.getString("source") ?: "",
    )
}
