// Stand-in for com.google.firebase.firestore.WriteBatch (firebase-firestore is not served): writes to several documents committed all together or not at all.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class WriteBatch internal constructor(private val firestore: FirebaseFirestore) {
    private val mutations = ArrayList<Mutation>()
    private var committed = false

    fun set(documentRef: DocumentReference, data: Any): WriteBatch = add(Mutation.Set(documentRef.path, Writes.fieldsOf(data), null))

    fun set(documentRef: DocumentReference, data: Any, options: SetOptions): WriteBatch =
        add(Mutation.Set(documentRef.path, Writes.fieldsOf(data), options))

    fun update(documentRef: DocumentReference, data: Map<String, Any?>): WriteBatch =
        add(Mutation.Update(documentRef.path, Writes.updateFields(data)))

    fun update(documentRef: DocumentReference, field: String, value: Any?, vararg moreFieldsAndValues: Any?): WriteBatch =
        add(Mutation.Update(documentRef.path, Writes.updatePairs(field, value, moreFieldsAndValues)))

    fun update(documentRef: DocumentReference, fieldPath: FieldPath, value: Any?, vararg moreFieldsAndValues: Any?): WriteBatch =
        add(Mutation.Update(documentRef.path, Writes.updatePairs(fieldPath, value, moreFieldsAndValues)))

    fun delete(documentRef: DocumentReference): WriteBatch = add(Mutation.Delete(documentRef.path))

    /** Fails (writing nothing) when an update finds no document. */
    fun commit(): Task<Void> {
        check(!committed) { "A write batch can no longer be used after commit() has been called." }
        committed = true
        // The store is written before commit() returns, so the Task is already complete;
        // Firestore's commit Task completes only once the server has acknowledged the writes.
        return try {
            firestore.store.commit(mutations.toList())
            Tasks.forResult(null)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    private fun add(m: Mutation): WriteBatch {
        check(!committed) { "A write batch can no longer be used after commit() has been called." }
        mutations += m
        return this
    }

    fun interface Function {
        fun apply(batch: WriteBatch)
    }
}
