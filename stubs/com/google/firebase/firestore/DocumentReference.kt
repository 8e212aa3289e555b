// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore is not served): get/set/update/delete and listeners on one document of the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class DocumentReference internal constructor(
    val firestore: FirebaseFirestore,
    /** Full path, e.g. "profiles/p1/ratings/u1". */
    val path: String,
) {
    val id: String get() = path.substringAfterLast('/')

    val parent: CollectionReference get() = CollectionReference(firestore, Paths.parent(path))

    fun collection(collectionPath: String): CollectionReference {
        val segments = Paths.split(collectionPath)
        require(segments.size % 2 == 1) { "Invalid collection reference. Collection references must have an odd number of segments, but $collectionPath has ${segments.size}" }
        return CollectionReference(firestore, path + "/" + segments.joinToString("/"))
    }

    /**
     * The returned task is already complete; Firestore's get() completes later, after reading
     * cache or server.
     */
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    /**
     * The source is ignored here, unlike Firestore, where CACHE and SERVER restrict where the read
     * comes from.
     */
    fun get(source: Source): Task<DocumentSnapshot> = get()

    fun set(data: Any): Task<Void> = write(Mutation.Set(path, Writes.fieldsOf(data), null))

    fun set(data: Any, options: SetOptions): Task<Void> = write(Mutation.Set(path, Writes.fieldsOf(data), options))

    /** Fails with NOT_FOUND when the document does not exist. Keys are field paths ("a.b"). */
    fun update(data: Map<String, Any?>): Task<Void> = write(Mutation.Update(path, Writes.updateFields(data)))

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        write(Mutation.Update(path, Writes.updatePairs(field, value, moreFieldsAndValues)))

    fun update(fieldPath: FieldPath, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        write(Mutation.Update(path, Writes.updatePairs(fieldPath, value, moreFieldsAndValues)))

    fun delete(): Task<Void> = write(Mutation.Delete(path))

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration = listen(null, listener)

    fun addSnapshotListener(executor: Executor, listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        listen(executor, listener)

    /**
     * metadataChanges is ignored; in Firestore INCLUDE also fires on pending-write and cache-state
     * changes.
     */
    fun addSnapshotListener(metadataChanges: MetadataChanges, listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        listen(null, listener)

    private fun listen(executor: Executor?, listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        val registration = DocumentListener(this, executor, listener)
        firestore.store.addListener(registration)
        // The first snapshot is delivered before this returns, on the caller's thread when no
        // executor is given; Firestore delivers it later, on the main thread by default.
        registration.deliver()
        return registration
    }

    /** Short name of update(Map) used by the decompiled code. */
    fun h(data: Map<String, Any?>): Task<Void> = update(data)

    internal fun snapshot(): DocumentSnapshot = DocumentSnapshot(this, firestore.store.read(path))

    /**
     * The write is applied before returning, so the task is already complete; Firestore's
     * completes once the server acknowledges it.
     */
    private fun write(m: Mutation): Task<Void> = try {
        firestore.store.commit(listOf(m))
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    override fun equals(other: Any?): Boolean = other is DocumentReference && other.firestore === firestore && other.path == path
    override fun hashCode(): Int = path.hashCode()
    override fun toString(): String = "DocumentReference($path)"

    private class DocumentListener(
        val ref: DocumentReference,
        val executor: Executor?,
        val listener: EventListener<DocumentSnapshot>,
    ) : StoreListener, ListenerRegistration {
        @Volatile private var removed = false
        private var last: DocumentSnapshot? = null

        override fun onCommit(changedPaths: Set<String>) {
            if (ref.path in changedPaths) deliver()
        }

        @Synchronized
        fun deliver() {
            if (removed) return
            val snap = ref.snapshot()
            val previous = last
            // Like Firestore without metadata changes: nothing is sent when the document did not change.
            if (previous != null && previous.sameContent(snap)) return
            last = snap
            val send = Runnable { if (!removed) listener.onEvent(snap, null) }
            if (executor != null) executor.execute(send) else send.run()
        }

        override fun remove() {
            removed = true
            ref.firestore.store.removeListener(this)
        }
    }
}

/** Stand-in for com.google.firebase.firestore.Source: all reads come from the same memory. */
enum class Source { DEFAULT, SERVER, CACHE }

/** Stand-in for com.google.firebase.firestore.MetadataChanges: metadata never changes here. */
enum class MetadataChanges { EXCLUDE, INCLUDE }

/** How the data given to set/update/add becomes stored fields. */
internal object Writes {
    @Suppress("UNCHECKED_CAST")
    fun fieldsOf(data: Any): Map<String, Any?> {
        val v = Values.normalize(data)
        require(v is Map<*, *>) { "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: ${data.javaClass.name}" }
        return v as Map<String, Any?>
    }

    fun updateFields(data: Map<String, Any?>): List<Pair<FieldPath, Any?>> =
        data.map { (k, v) -> FieldPath.fromDotSeparatedPath(k) to Values.normalize(v) }

    fun updatePairs(first: Any, value: Any?, more: Array<out Any?>): List<Pair<FieldPath, Any?>> {
        require(more.size % 2 == 0) { "Missing value in call to update(). There must be an even number of arguments that alternate between field names and values" }
        val out = ArrayList<Pair<FieldPath, Any?>>()
        fun key(k: Any?): FieldPath = when (k) {
            is FieldPath -> k
            is String -> FieldPath.fromDotSeparatedPath(k)
            else -> throw IllegalArgumentException("Excepted field name at argument position ${out.size * 2 + 1} but got $k in call to update.")
        }
        out += key(first) to Values.normalize(value)
        var i = 0
        while (i < more.size) {
            out += key(more[i]) to Values.normalize(more[i + 1])
            i += 2
        }
        return out
    }
}
