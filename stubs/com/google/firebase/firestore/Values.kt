// Part of the Firestore stand-in (firebase-firestore is not served): how values are stored, compared, copied and written to the data file.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.Instant
import java.util.Date

/**
 * Stored values are what real Firestore hands back: null, Boolean, Long, Double, String,
 * Timestamp, GeoPoint, Blob-less byte arrays are not kept, DocumentReference, List and
 * Map<String, Any?> (insertion-ordered).
 */
internal object Values {

    /** A value given by the caller, made into its stored form (FieldValue sentinels are kept). */
    fun normalize(v: Any?): Any? = when (v) {
        // A Char is stored here as a String, and an object or primitive array as a list;
        // Firestore's class mapper rejects both characters and arrays with an error.
        null -> null
        is FieldValue -> v
        is String, is Boolean, is Long, is Double, is Timestamp, is GeoPoint, is DocumentReference -> v
        is Int -> v.toLong()
        is Short -> v.toLong()
        is Byte -> v.toLong()
        is Float -> v.toDouble()
        is Number -> if (v.toDouble() == v.toLong().toDouble()) v.toLong() else v.toDouble()
        is Char -> v.toString()
        is Date -> Timestamp(v)
        is Enum<*> -> v.name
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m ->
            v.forEach { (k, x) -> m[k.toString()] = normalize(x) }
        }
        is Iterable<*> -> v.mapTo(ArrayList()) { normalize(it) }
        is Array<*> -> v.mapTo(ArrayList()) { normalize(it) }
        is IntArray -> v.mapTo(ArrayList()) { it.toLong() }
        is LongArray -> v.toCollection(ArrayList())
        is DoubleArray -> v.toCollection(ArrayList())
        is BooleanArray -> v.toCollection(ArrayList())
        else -> ClassMapper.serialize(v)
    }

    /** Deep copy, so that a snapshot never shares maps or lists with the store. */
    fun copy(v: Any?): Any? = when (v) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k as String] = copy(x) } }
        is List<*> -> v.mapTo(ArrayList()) { copy(it) }
        else -> v
    }

    @Suppress("UNCHECKED_CAST")
    fun copyMap(m: Map<String, Any?>): LinkedHashMap<String, Any?> = copy(m) as LinkedHashMap<String, Any?>

    /** The value at a field path, and whether it is there at all. */
    fun lookup(data: Map<String, Any?>, path: List<String>): Pair<Boolean, Any?> {
        var cur: Any? = data
        for (seg in path) {
            val m = cur as? Map<*, *> ?: return false to null
            if (!m.containsKey(seg)) return false to null
            cur = m[seg]
        }
        return true to cur
    }

    // ---- ordering and equality as Firestore has them ----

    private fun typeOrder(v: Any?): Int = when (v) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Timestamp -> 3
        is String -> 5
        is ByteArray -> 6
        is DocumentReference -> 7
        is GeoPoint -> 8
        is List<*> -> 9
        is Map<*, *> -> 10
        else -> 11
    }

    fun sameTypeOrder(a: Any?, b: Any?): Boolean = typeOrder(a) == typeOrder(b)

    fun compare(a: Any?, b: Any?): Int {
        val ta = typeOrder(a)
        val tb = typeOrder(b)
        if (ta != tb) return ta.compareTo(tb)
        return when (a) {
            null -> 0
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> compareNumbers(a, b as Number)
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> compareStrings(a, b as String)
            is DocumentReference -> compareStrings(a.path, (b as DocumentReference).path)
            is GeoPoint -> a.compareTo(b as GeoPoint)
            is List<*> -> {
                val lb = b as List<*>
                for (i in 0 until minOf(a.size, lb.size)) {
                    val c = compare(a[i], lb[i])
                    if (c != 0) return c
                }
                a.size.compareTo(lb.size)
            }
            is Map<*, *> -> {
                val ka = a.keys.map { it.toString() }.sortedWith(::compareStrings)
                val mb = b as Map<*, *>
                val kb = mb.keys.map { it.toString() }.sortedWith(::compareStrings)
                for (i in 0 until minOf(ka.size, kb.size)) {
                    val c = compareStrings(ka[i], kb[i])
                    if (c != 0) return c
                    val d = compare(a[ka[i]], mb[kb[i]])
                    if (d != 0) return d
                }
                ka.size.compareTo(kb.size)
            }
            else -> a.toString().compareTo(b.toString())
        }
    }

    private fun compareNumbers(a: Number, b: Number): Int {
        if (a is Long && b is Long) return a.compareTo(b)
        val da = a.toDouble()
        val db = b.toDouble()
        // NaN sorts before every other number, as in Firestore.
        if (da.isNaN()) return if (db.isNaN()) 0 else -1
        if (db.isNaN()) return 1
        return da.compareTo(db)
    }

    /** By code point, which is the UTF-8 byte order Firestore uses. */
    private fun compareStrings(a: String, b: String): Int {
        var i = 0
        var j = 0
        while (i < a.length && j < b.length) {
            val ca = a.codePointAt(i)
            val cb = b.codePointAt(j)
            if (ca != cb) return ca.compareTo(cb)
            i += Character.charCount(ca)
            j += Character.charCount(cb)
        }
        return (a.length - i).compareTo(b.length - j)
    }

    fun equal(a: Any?, b: Any?): Boolean {
        if (a is Number && b is Number) {
            if (a is Long && b is Long) return a == b
            return a.toDouble() == b.toDouble()
        }
        if (typeOrder(a) != typeOrder(b)) return false
        return when (a) {
            is List<*> -> {
                val lb = b as List<*>
                a.size == lb.size && a.indices.all { equal(a[it], lb[it]) }
            }
            is Map<*, *> -> {
                val mb = b as Map<*, *>
                a.size == mb.size && a.all { (k, v) -> mb.containsKey(k) && equal(v, mb[k]) }
            }
            else -> a == b
        }
    }

    // ---- data file (JSON) ----

    fun toJson(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is Boolean -> JsonPrimitive(v)
        is Long -> JsonPrimitive(v)
        is Double -> if (v.isNaN() || v.isInfinite()) JsonObject().apply { addProperty("__double", v.toString()) } else JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is String -> JsonPrimitive(v)
        is Timestamp -> JsonObject().apply {
            addProperty("__timestamp", Instant.ofEpochSecond(v.seconds, v.nanoseconds.toLong()).toString())
        }
        is GeoPoint -> JsonObject().apply {
            add("__geopoint", JsonObject().apply { addProperty("latitude", v.latitude); addProperty("longitude", v.longitude) })
        }
        is DocumentReference -> JsonObject().apply { addProperty("__ref", v.path) }
        is List<*> -> JsonArray().apply { v.forEach { add(toJson(it)) } }
        is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> add(k.toString(), toJson(x)) } }
        else -> JsonPrimitive(v.toString())
    }

    fun fromJson(e: JsonElement?, firestore: FirebaseFirestore): Any? {
        if (e == null || e.isJsonNull) return null
        if (e.isJsonPrimitive) {
            val p = e.asJsonPrimitive
            return when {
                p.isBoolean -> p.asBoolean
                p.isString -> p.asString
                else -> {
                    val s = p.asString
                    if (s.contains('.') || s.contains('e') || s.contains('E')) s.toDouble()
                    else s.toLongOrNull() ?: s.toDouble()
                }
            }
        }
        if (e.isJsonArray) return e.asJsonArray.mapTo(ArrayList()) { fromJson(it, firestore) }
        val o = e.asJsonObject
        if (o.size() == 1) {
            o.get("__timestamp")?.let { t ->
                return when {
                    t.isJsonPrimitive && t.asJsonPrimitive.isNumber -> Timestamp(Date(t.asLong))
                    t.isJsonPrimitive -> Instant.parse(t.asString).let { Timestamp(it.epochSecond, it.nano) }
                    else -> t.asJsonObject.let { Timestamp(it.get("seconds").asLong, it.get("nanoseconds")?.asInt ?: 0) }
                }
            }
            o.get("__geopoint")?.let { g ->
                val go = g.asJsonObject
                return GeoPoint(go.get("latitude").asDouble, go.get("longitude").asDouble)
            }
            o.get("__ref")?.let { return firestore.document(it.asString) }
            o.get("__double")?.let { return it.asString.toDouble() }
        }
        val m = LinkedHashMap<String, Any?>()
        for ((k, x) in o.entrySet()) m[k] = fromJson(x, firestore)
        return m
    }
}
