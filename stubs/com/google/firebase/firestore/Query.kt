// Stand-in for com.google.firebase.firestore.Query (firebase-firestore is not served): filters, orderBy, limits and cursors evaluated over the in-memory store, get() and snapshot listeners.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

internal enum class Op { LT, LTE, EQ, NEQ, GT, GTE, ARRAY_CONTAINS, ARRAY_CONTAINS_ANY, IN, NOT_IN }

internal class Filter(val field: FieldPath, val op: Op, val value: Any?)
internal class Order(val field: FieldPath, val direction: Query.Direction)
internal class Bound(val values: List<Any?>, val inclusive: Boolean)

internal data class QuerySpec(
    /** The collection's full path, or for a collection group its id. */
    val collectionPath: String,
    val collectionGroup: Boolean = false,
    val filters: List<Filter> = emptyList(),
    val orders: List<Order> = emptyList(),
    val limit: Long? = null,
    val limitToLast: Boolean = false,
    val startAt: Bound? = null,
    val endAt: Bound? = null,
)

open class Query internal constructor(
    val firestore: FirebaseFirestore,
    internal val spec: QuerySpec,
) {
    enum class Direction { ASCENDING, DESCENDING }

    // ---- filters ----

    fun whereEqualTo(field: String, value: Any?): Query = where(field, Op.EQ, value)
    fun whereEqualTo(fieldPath: FieldPath, value: Any?): Query = where(fieldPath, Op.EQ, value)
    fun whereNotEqualTo(field: String, value: Any?): Query = where(field, Op.NEQ, value)
    fun whereNotEqualTo(fieldPath: FieldPath, value: Any?): Query = where(fieldPath, Op.NEQ, value)
    fun whereLessThan(field: String, value: Any): Query = where(field, Op.LT, value)
    fun whereLessThan(fieldPath: FieldPath, value: Any): Query = where(fieldPath, Op.LT, value)
    fun whereLessThanOrEqualTo(field: String, value: Any): Query = where(field, Op.LTE, value)
    fun whereLessThanOrEqualTo(fieldPath: FieldPath, value: Any): Query = where(fieldPath, Op.LTE, value)
    fun whereGreaterThan(field: String, value: Any): Query = where(field, Op.GT, value)
    fun whereGreaterThan(fieldPath: FieldPath, value: Any): Query = where(fieldPath, Op.GT, value)
    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query = where(field, Op.GTE, value)
    fun whereGreaterThanOrEqualTo(fieldPath: FieldPath, value: Any): Query = where(fieldPath, Op.GTE, value)
    fun whereArrayContains(field: String, value: Any): Query = where(field, Op.ARRAY_CONTAINS, value)
    fun whereArrayContains(fieldPath: FieldPath, value: Any): Query = where(fieldPath, Op.ARRAY_CONTAINS, value)
    fun whereArrayContainsAny(field: String, values: List<Any?>): Query = where(field, Op.ARRAY_CONTAINS_ANY, values)
    fun whereArrayContainsAny(fieldPath: FieldPath, values: List<Any?>): Query = where(fieldPath, Op.ARRAY_CONTAINS_ANY, values)
    fun whereIn(field: String, values: List<Any?>): Query = where(field, Op.IN, values)
    fun whereIn(fieldPath: FieldPath, values: List<Any?>): Query = where(fieldPath, Op.IN, values)
    fun whereNotIn(field: String, values: List<Any?>): Query = where(field, Op.NOT_IN, values)
    fun whereNotIn(fieldPath: FieldPath, values: List<Any?>): Query = where(fieldPath, Op.NOT_IN, values)

    /** Short name of whereEqualTo used by the decompiled code, value first: k(value, field). */
    fun k(value: Any?, field: String): Query = whereEqualTo(field, value)

    private fun where(field: String, op: Op, value: Any?): Query = where(FieldPath.fromDotSeparatedPath(field), op, value)

    private fun where(field: FieldPath, op: Op, value: Any?): Query {
        val stored: Any? = if (field.isDocumentId) {
            when (op) {
                Op.IN, Op.NOT_IN, Op.ARRAY_CONTAINS_ANY -> (value as List<*>).map { documentIdValue(it) }
                else -> documentIdValue(value)
            }
        } else {
            Values.normalize(value)
        }
        if (op == Op.IN || op == Op.NOT_IN || op == Op.ARRAY_CONTAINS_ANY) {
            require((stored as List<*>).isNotEmpty()) { "Invalid Query. A non-empty array is required for '$op' filters." }
        }
        return Query(firestore, spec.copy(filters = spec.filters + Filter(field, op, stored)))
    }

    private fun documentIdValue(v: Any?): Any? = when (v) {
        is DocumentReference -> v
        is String -> {
            require(v.isNotEmpty() && (spec.collectionGroup || !v.contains('/'))) { "Invalid query. When querying with FieldPath.documentId() you must provide a valid document ID, but it was '$v'." }
            if (spec.collectionGroup) firestore.document(v) else DocumentReference(firestore, spec.collectionPath + "/" + v)
        }
        else -> throw IllegalArgumentException("Invalid query. When querying with FieldPath.documentId() you must provide a valid String or DocumentReference, but it was of type: ${v?.javaClass?.name}")
    }

    // ---- order, limit, cursors ----

    fun orderBy(field: String): Query = orderBy(FieldPath.fromDotSeparatedPath(field), Direction.ASCENDING)
    fun orderBy(field: String, direction: Direction): Query = orderBy(FieldPath.fromDotSeparatedPath(field), direction)
    fun orderBy(fieldPath: FieldPath): Query = orderBy(fieldPath, Direction.ASCENDING)
    fun orderBy(fieldPath: FieldPath, direction: Direction): Query =
        Query(firestore, spec.copy(orders = spec.orders + Order(fieldPath, direction)))

    fun limit(limit: Long): Query {
        require(limit > 0) { "Invalid Query. Query limit ($limit) is invalid. Limit must be positive." }
        return Query(firestore, spec.copy(limit = limit, limitToLast = false))
    }

    fun limitToLast(limit: Long): Query {
        require(limit > 0) { "Invalid Query. Query limitToLast ($limit) is invalid. Limit must be positive." }
        // No orderBy() is needed for limitToLast here, while Firestore throws an
        // IllegalStateException when such a query without an orderBy() clause is read or listened
        // to.
        return Query(firestore, spec.copy(limit = limit, limitToLast = true))
    }

    /** Short name of limit(long) used by the decompiled code. */
    fun e(limit: Long): Query = limit(limit)

    fun startAt(vararg fieldValues: Any?): Query = Query(firestore, spec.copy(startAt = Bound(cursorValues(fieldValues), true)))
    fun startAt(snapshot: DocumentSnapshot): Query = Query(firestore, spec.copy(startAt = Bound(cursorValues(snapshot), true)))
    fun startAfter(vararg fieldValues: Any?): Query = Query(firestore, spec.copy(startAt = Bound(cursorValues(fieldValues), false)))
    fun startAfter(snapshot: DocumentSnapshot): Query = Query(firestore, spec.copy(startAt = Bound(cursorValues(snapshot), false)))
    fun endAt(vararg fieldValues: Any?): Query = Query(firestore, spec.copy(endAt = Bound(cursorValues(fieldValues), true)))
    fun endAt(snapshot: DocumentSnapshot): Query = Query(firestore, spec.copy(endAt = Bound(cursorValues(snapshot), true)))
    fun endBefore(vararg fieldValues: Any?): Query = Query(firestore, spec.copy(endAt = Bound(cursorValues(fieldValues), false)))
    fun endBefore(snapshot: DocumentSnapshot): Query = Query(firestore, spec.copy(endAt = Bound(cursorValues(snapshot), false)))

    private fun cursorValues(values: Array<out Any?>): List<Any?> {
        val orders = effectiveOrders()
        require(values.size <= orders.size) { "Too many arguments provided to cursor. The number of arguments must be less than or equal to the number of orderBy() clauses." }
        return values.mapIndexed { i, v -> if (orders[i].field.isDocumentId) documentIdValue(v) else Values.normalize(v) }
    }

    private fun cursorValues(snapshot: DocumentSnapshot): List<Any?> {
        require(snapshot.exists()) { "Can't use a DocumentSnapshot that doesn't exist for startAt/startAfter/endAt/endBefore." }
        val data = snapshot.data.orEmpty()
        // A field missing from the snapshot becomes a null cursor value here, whereas Firestore
        // throws an IllegalArgumentException when an orderBy field is absent from the document.
        return effectiveOrders().map { o -> valueOf(snapshot.reference.path, data, o.field).second }
    }

    // ---- reads ----

    fun get(): Task<QuerySnapshot> = Tasks.forResult(run())

    /**
     * The source is ignored and the read always goes to the in-memory store, unlike Firestore,
     * where Source.CACHE reads only the local cache and Source.SERVER only the backend.
     */
    fun get(source: Source): Task<QuerySnapshot> = get()

    /** Short name of get() used by the decompiled code. */
    fun d(): Task<QuerySnapshot> = get()

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration = listen(null, listener)

    fun addSnapshotListener(executor: Executor, listener: EventListener<QuerySnapshot>): ListenerRegistration = listen(executor, listener)

    /**
     * metadataChanges is ignored, so no event for a metadata-only change is ever sent, unlike
     * Firestore with MetadataChanges.INCLUDE.
     */
    fun addSnapshotListener(metadataChanges: MetadataChanges, listener: EventListener<QuerySnapshot>): ListenerRegistration = listen(null, listener)

    private fun listen(executor: Executor?, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val registration = QueryListener(this, executor, listener)
        firestore.store.addListener(registration)
        registration.deliver()
        return registration
    }

    override fun equals(other: Any?): Boolean = other is Query && other.javaClass == javaClass && other.firestore === firestore && other.spec == spec
    override fun hashCode(): Int = spec.hashCode()

    // ---- evaluation ----

    internal fun inScope(path: String): Boolean {
        val parent = Paths.parent(path)
        return if (spec.collectionGroup) parent.substringAfterLast('/') == spec.collectionPath else parent == spec.collectionPath
    }

    /** Explicit orders, or the inequality fields when there are none, then the document id. */
    private fun effectiveOrders(): List<Order> {
        val orders = ArrayList(spec.orders)
        if (orders.isEmpty()) {
            spec.filters.filter { it.op in INEQUALITIES }.map { it.field }.distinct()
                .forEach { orders += Order(it, Direction.ASCENDING) }
        }
        if (orders.none { it.field.isDocumentId }) {
            orders += Order(FieldPath.documentId(), orders.lastOrNull()?.direction ?: Direction.ASCENDING)
        }
        return orders
    }

    private fun valueOf(path: String, data: Map<String, Any?>, field: FieldPath): Pair<Boolean, Any?> =
        if (field.isDocumentId) true to DocumentReference(firestore, path) else Values.lookup(data, field.segments)

    private fun matches(path: String, data: Map<String, Any?>, f: Filter): Boolean {
        val (present, v) = valueOf(path, data, f.field)
        if (!present) return false
        return when (f.op) {
            Op.EQ -> Values.equal(v, f.value)
            Op.NEQ -> v != null && !Values.equal(v, f.value)
            Op.LT -> Values.sameTypeOrder(v, f.value) && Values.compare(v, f.value) < 0
            Op.LTE -> Values.sameTypeOrder(v, f.value) && Values.compare(v, f.value) <= 0
            Op.GT -> Values.sameTypeOrder(v, f.value) && Values.compare(v, f.value) > 0
            Op.GTE -> Values.sameTypeOrder(v, f.value) && Values.compare(v, f.value) >= 0
            Op.ARRAY_CONTAINS -> v is List<*> && v.any { Values.equal(it, f.value) }
            Op.ARRAY_CONTAINS_ANY -> v is List<*> && v.any { x -> (f.value as List<*>).any { Values.equal(x, it) } }
            Op.IN -> (f.value as List<*>).any { Values.equal(v, it) }
            Op.NOT_IN -> v != null && (f.value as List<*>).none { Values.equal(v, it) }
        }
    }

    /** -1, 0 or 1: where the document stands against a cursor. */
    private fun compareToBound(path: String, data: Map<String, Any?>, orders: List<Order>, bound: Bound): Int {
        for (i in bound.values.indices) {
            val o = orders[i]
            var c = Values.compare(valueOf(path, data, o.field).second, bound.values[i])
            if (o.direction == Direction.DESCENDING) c = -c
            if (c != 0) return c
        }
        return 0
    }

    internal fun run(): QuerySnapshot {
        val orders = effectiveOrders()
        var docs = firestore.store.scan(::inScope)
            .filter { (path, data) -> spec.filters.all { matches(path, data, it) } }
            // Like Firestore, a document without a field it is ordered by is left out.
            .filter { (path, data) -> orders.all { valueOf(path, data, it.field).first } }
            .sortedWith { a, b ->
                var r = 0
                for (o in orders) {
                    val c = Values.compare(valueOf(a.first, a.second, o.field).second, valueOf(b.first, b.second, o.field).second)
                    if (c != 0) { r = if (o.direction == Direction.DESCENDING) -c else c; break }
                }
                r
            }
        spec.startAt?.let { b -> docs = docs.filter { (p, d) -> compareToBound(p, d, orders, b).let { it > 0 || (it == 0 && b.inclusive) } } }
        spec.endAt?.let { b -> docs = docs.filter { (p, d) -> compareToBound(p, d, orders, b).let { it < 0 || (it == 0 && b.inclusive) } } }
        spec.limit?.let { n ->
            val k = n.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            docs = if (spec.limitToLast) docs.takeLast(k) else docs.take(k)
        }
        return QuerySnapshot(this, docs.map { (p, d) -> QueryDocumentSnapshot(DocumentReference(firestore, p), d) })
    }

    private class QueryListener(
        val query: Query,
        val executor: Executor?,
        val listener: EventListener<QuerySnapshot>,
    ) : StoreListener, ListenerRegistration {
        @Volatile private var removed = false
        private var last: QuerySnapshot? = null

        override fun onCommit(changedPaths: Set<String>) {
            if (changedPaths.any(query::inScope)) deliver()
        }

        @Synchronized
        fun deliver() {
            if (removed) return
            val snap = query.run()
            val previous = last
            // Nothing is sent when the query's results did not change.
            if (previous != null && previous.sameContent(snap)) return
            last = snap
            val send = Runnable { if (!removed) listener.onEvent(snap, null) }
            if (executor != null) executor.execute(send) else send.run()
        }

        override fun remove() {
            removed = true
            query.firestore.store.removeListener(this)
        }
    }

    private companion object {
        val INEQUALITIES = setOf(Op.LT, Op.LTE, Op.GT, Op.GTE, Op.NEQ, Op.NOT_IN)
    }
}
