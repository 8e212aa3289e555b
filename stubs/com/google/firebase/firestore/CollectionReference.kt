// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore is not served): a collection or sub-collection of the in-memory store; document() and add() with auto ids.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class CollectionReference internal constructor(
    firestore: FirebaseFirestore,
    /** Full path, e.g. "profiles/p1/gallery". */
    val path: String,
) : Query(firestore, QuerySpec(collectionPath = path)) {

    val id: String get() = path.substringAfterLast('/')

    /** The document holding this sub-collection, or null for a top-level collection. */
    val parent: DocumentReference? get() = Paths.parent(path).takeIf { it.isNotEmpty() }?.let { DocumentReference(firestore, it) }

    /** A new document with an auto-generated id. */
    fun document(): DocumentReference = DocumentReference(firestore, path + "/" + Paths.autoId())

    fun document(documentPath: String): DocumentReference {
        val segments = Paths.split(documentPath)
        require(segments.size % 2 == 1) {
            "Invalid document reference. Document references must have an even number of segments, but $path/$documentPath has ${segments.size + 1}"
        }
        return DocumentReference(firestore, path + "/" + segments.joinToString("/"))
    }

    /** Writes a new document with an auto-generated id. */
    fun add(data: Any): Task<DocumentReference> {
        val ref = document()
        return try {
            firestore.store.commit(listOf(Mutation.Set(ref.path, Writes.fieldsOf(data), null)))
            Tasks.forResult(ref)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    /** Short name of document(String) used by the decompiled code. */
    fun n(documentPath: String): DocumentReference = document(documentPath)

    override fun toString(): String = "CollectionReference($path)"
}
