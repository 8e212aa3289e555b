// Stand-in for com.google.firebase.firestore.Transaction (firebase-firestore is not served): reads and writes run by FirebaseFirestore.runTransaction with the store locked.
package com.google.firebase.firestore

class Transaction internal constructor(private val firestore: FirebaseFirestore) {
    internal val mutations = ArrayList<Mutation>()
    private var closed = false

    /** The document as committed before this transaction (its own writes are not seen, as in Firestore). */
    @Throws(FirebaseFirestoreException::class)
    fun get(documentRef: DocumentReference): DocumentSnapshot {
        open()
        if (mutations.isNotEmpty()) {
            throw FirebaseFirestoreException("Firestore transactions require all reads to be executed before all writes.", FirebaseFirestoreException.Code.INVALID_ARGUMENT)
        }
        // No read version is kept for a conflict check at commit here; Firestore keeps one and
        // reruns the transaction when a document it read has changed before the commit.
        return documentRef.snapshot()
    }

    fun set(documentRef: DocumentReference, data: Any): Transaction = add(Mutation.Set(documentRef.path, Writes.fieldsOf(data), null))

    fun set(documentRef: DocumentReference, data: Any, options: SetOptions): Transaction =
        add(Mutation.Set(documentRef.path, Writes.fieldsOf(data), options))

    fun update(documentRef: DocumentReference, data: Map<String, Any?>): Transaction =
        add(Mutation.Update(documentRef.path, Writes.updateFields(data)))

    fun update(documentRef: DocumentReference, field: String, value: Any?, vararg moreFieldsAndValues: Any?): Transaction =
        add(Mutation.Update(documentRef.path, Writes.updatePairs(field, value, moreFieldsAndValues)))

    fun update(documentRef: DocumentReference, fieldPath: FieldPath, value: Any?, vararg moreFieldsAndValues: Any?): Transaction =
        add(Mutation.Update(documentRef.path, Writes.updatePairs(fieldPath, value, moreFieldsAndValues)))

    fun delete(documentRef: DocumentReference): Transaction = add(Mutation.Delete(documentRef.path))

    internal fun close() { closed = true }

    private fun open() = check(!closed) { "A transaction object cannot be used after its update callback has been invoked." }

    private fun add(m: Mutation): Transaction {
        open()
        mutations += m
        return this
    }

    fun interface Function<TResult> {
        @Throws(FirebaseFirestoreException::class)
        fun apply(transaction: Transaction): TResult
    }
}
