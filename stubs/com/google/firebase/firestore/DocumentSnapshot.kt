// Stand-in for com.google.firebase.firestore.DocumentSnapshot and QueryDocumentSnapshot (firebase-firestore is not served): a copy of one document's fields, its typed getters and toObject.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.util.Date

open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    private val fields: Map<String, Any?>?,
) {
    val id: String get() = reference.id

    open val data: Map<String, Any>?
        @Suppress("UNCHECKED_CAST")
        get() = fields?.let { Values.copy(it) as Map<String, Any> }

    fun exists(): Boolean = fields != null

    fun contains(field: String): Boolean = contains(FieldPath.fromDotSeparatedPath(field))

    fun contains(fieldPath: FieldPath): Boolean = fields != null && Values.lookup(fields, fieldPath.segments).first

    fun get(field: String): Any? = get(FieldPath.fromDotSeparatedPath(field))

    fun get(fieldPath: FieldPath): Any? = fields?.let { Values.copy(Values.lookup(it, fieldPath.segments).second) }

    fun <T> get(field: String, valueType: Class<T>): T? = get(FieldPath.fromDotSeparatedPath(field), valueType)

    fun <T> get(fieldPath: FieldPath, valueType: Class<T>): T? =
        get(fieldPath)?.let { ClassMapper.convert(it, valueType, reference, fieldPath.toString()) }

    fun getString(field: String): String? = typed(field, String::class.java)

    fun getBoolean(field: String): Boolean? = typed(field, Boolean::class.javaObjectType)

    fun getLong(field: String): Long? = typed(field, Number::class.java)?.toLong()

    fun getDouble(field: String): Double? = typed(field, Number::class.java)?.toDouble()

    fun getTimestamp(field: String): Timestamp? = typed(field, Timestamp::class.java)

    fun getDate(field: String): Date? = getTimestamp(field)?.toDate()

    fun getGeoPoint(field: String): GeoPoint? = typed(field, GeoPoint::class.java)

    fun getDocumentReference(field: String): DocumentReference? = typed(field, DocumentReference::class.java)

    /** The document mapped onto [valueType] (no-arg constructor, fields by name or @PropertyName), or null if it does not exist. */
    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { ClassMapper.toObject(it, valueType, reference) }

    private fun <T> typed(field: String, type: Class<T>): T? {
        val v = get(field) ?: return null
        if (!type.isInstance(v)) throw RuntimeException("Field '$field' is not a ${type.name}")
        return type.cast(v)
    }

    internal fun sameContent(other: DocumentSnapshot): Boolean =
        reference.path == other.reference.path &&
            (fields == null) == (other.fields == null) &&
            (fields == null || Values.equal(fields, other.fields))

    // Short names of the getters used by the decompiled code.
    /** exists() */
    fun b(): Boolean = exists()
    /** get(String) */
    fun c(field: String): Any? = get(field)
    /** getBoolean(String) */
    fun d(field: String): Boolean? = getBoolean(field)
    /** getId() */
    fun g(): String = id
    /** getLong(String) */
    fun h(field: String): Long? = getLong(field)
    /** getString(String) */
    fun i(field: String): String? = getString(field)
    /** get(String, Class), class first */
    fun <T> k(valueType: Class<T>, field: String): T? = get(field, valueType)

    /**
     * Two snapshots are equal here when their paths and fields match, whatever FirebaseFirestore
     * instance they came from; Firestore's own equals also compares the instance and the snapshot
     * metadata.
     */
    override fun equals(other: Any?): Boolean = other is DocumentSnapshot && sameContent(other)
    override fun hashCode(): Int = reference.hashCode() * 31 + (fields?.hashCode() ?: 0)
    override fun toString(): String = "DocumentSnapshot{key=${reference.path}, data=$fields}"
}

/** A document of a query result: it always exists. */
class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields) {

    override val data: Map<String, Any> get() = super.data!!

    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}
