// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served): a small working document store in memory, loaded from and saved to a JSON data file.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File

/**
 * Documents live in memory in this process. When the system property `firestore.data` names a
 * file, the documents are read from it at first use (if it exists) and the whole store is written
 * back to it after every change, so a run starts where the previous one stopped, or from data a
 * user wrote. The file is a JSON object from document path to fields:
 *
 *     { "profiles/p1": { "name": "Garage Moukoko", "city": "Brazzaville", "compositeScore": 12,
 *                        "createdAt": { "__timestamp": "2024-05-01T10:00:00Z" },
 *                        "geopoint": { "__geopoint": { "latitude": -4.26, "longitude": 15.28 } } },
 *       "profiles/p1/ratings/u1": { "stars": 4 } }
 *
 * Every operation completes before it returns: the Tasks handed back are already complete, and
 * snapshot listeners are called on the writing thread (or on the Executor given to them), first
 * when added and then after each commit that changes what they see. There are no security rules,
 * no offline cache and no network. serverTimestamp() is the local clock.
 */
class FirebaseFirestore private constructor(private val firebaseApp: FirebaseApp?) {

    internal val store: LocalStore = LocalStore(this, System.getProperty(DATA_PROPERTY)?.takeIf { it.isNotBlank() }?.let(::File))

    /** The FirebaseApp this instance belongs to (the default app, which must be initialized). */
    val app: FirebaseApp get() = firebaseApp ?: FirebaseApp.getInstance()

    fun collection(collectionPath: String): CollectionReference {
        val segments = Paths.split(collectionPath)
        require(segments.size % 2 == 1) {
            "Invalid collection reference. Collection references must have an odd number of segments, but $collectionPath has ${segments.size}"
        }
        return CollectionReference(this, segments.joinToString("/"))
    }

    fun document(documentPath: String): DocumentReference {
        val segments = Paths.split(documentPath)
        require(segments.size % 2 == 0) {
            "Invalid document reference. Document references must have an even number of segments, but $documentPath has ${segments.size}"
        }
        return DocumentReference(this, segments.joinToString("/"))
    }

    /** All collections, at any depth, whose last segment is [collectionId]. */
    fun collectionGroup(collectionId: String): Query {
        require(!collectionId.contains('/')) { "Invalid collectionId '$collectionId'. Collection IDs must not contain '/'." }
        return Query(this, QuerySpec(collectionPath = collectionId, collectionGroup = true))
    }

    fun batch(): WriteBatch = WriteBatch(this)

    fun runBatch(batchFunction: WriteBatch.Function): Task<Void> {
        val batch = batch()
        batchFunction.apply(batch)
        return batch.commit()
    }

    /**
     * Runs [updateFunction] with the store locked, then commits its writes, so nothing else writes
     * in between; a failure in the function or in a write fails the Task and writes nothing.
     */
    fun <TResult> runTransaction(updateFunction: Transaction.Function<TResult>): Task<TResult> = try {
        Tasks.forResult(
            store.transaction {
                val transaction = Transaction(this)
                val result = updateFunction.apply(transaction)
                transaction.close()
                result to transaction.mutations
            },
        )
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** Drops this instance: the next getInstance() makes a new one, loaded again from the data file. */
    fun terminate(): Task<Void> {
        synchronized(FirebaseFirestore::class.java) { if (default === this) default = null }
        return Tasks.forResult(null)
    }

    /** Short name of collection(String) used by the decompiled code. */
    fun b(collectionPath: String): CollectionReference = collection(collectionPath)

    companion object {
        /** System property naming the JSON data file. */
        const val DATA_PROPERTY = "firestore.data"

        private var default: FirebaseFirestore? = null

        @JvmStatic
        fun getInstance(): FirebaseFirestore = synchronized(FirebaseFirestore::class.java) {
            default ?: FirebaseFirestore(null).also { default = it }
        }

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseFirestore = getInstance()
    }
}

internal object Paths {
    fun split(path: String): List<String> {
        val segments = path.trim('/').split('/')
        require(path.isNotBlank() && segments.none { it.isEmpty() }) { "Invalid path ($path). Paths must not contain // in them and must not be empty." }
        return segments
    }

    fun parent(path: String): String = path.substringBeforeLast('/', "")

    private const val AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = java.security.SecureRandom()

    fun autoId(): String = buildString { repeat(20) { append(AUTO_ID_CHARS[random.nextInt(AUTO_ID_CHARS.length)]) } }
}
