// Stand-in for com.google.firebase.firestore.QuerySnapshot (firebase-firestore is not served): the documents a query returned, in order.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(
    val query: Query,
    private val docs: List<QueryDocumentSnapshot>,
) : Iterable<QueryDocumentSnapshot> {

    val documents: List<DocumentSnapshot> get() = docs.toList()

    fun size(): Int = docs.size

    fun isEmpty(): Boolean = docs.isEmpty()

    override fun iterator(): Iterator<QueryDocumentSnapshot> = docs.toList().iterator()

    fun <T> toObjects(clazz: Class<T>): List<T> = docs.map { it.toObject(clazz) }

    /**
     * Field chain snapshot.b.b.a read by the decompiled code (Firestore's ViewSnapshot, its
     * DocumentSet and that set's documents): the same documents.
     */
    @JvmField
    val b: ViewSnapshot = ViewSnapshot(DocumentSet(docs))

    /** Short name of getDocuments() used by the decompiled code. */
    fun b(): List<DocumentSnapshot> = documents

    class ViewSnapshot internal constructor(@JvmField val b: DocumentSet)

    class DocumentSet internal constructor(@JvmField val a: List<DocumentSnapshot>)

    internal fun sameContent(other: QuerySnapshot): Boolean =
        docs.size == other.docs.size && docs.indices.all { docs[it].sameContent(other.docs[it]) }

    override fun equals(other: Any?): Boolean = other is QuerySnapshot && other.query == query && sameContent(other)
    override fun hashCode(): Int = docs.hashCode()
}
