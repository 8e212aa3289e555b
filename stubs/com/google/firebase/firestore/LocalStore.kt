// Part of the Firestore stand-in (firebase-firestore is not served): the in-memory document store, its writes, listeners and data file.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** One write to one document, as real Firestore's mutations. */
internal sealed class Mutation(val path: String) {
    class Set(path: String, val data: Map<String, Any?>, val options: SetOptions?) : Mutation(path)
    class Update(path: String, val fields: List<Pair<FieldPath, Any?>>) : Mutation(path)
    class Delete(path: String) : Mutation(path)

    /** The document after this write, or null when deleted; throws when an update finds no document. */
    fun apply(current: LinkedHashMap<String, Any?>?): LinkedHashMap<String, Any?>? = when (this) {
        is Delete -> null
        is Set -> when {
            // A FieldValue.delete() in the data of a set without merge is dropped silently here,
            // whereas Firestore rejects it with an IllegalArgumentException before anything is
            // written.
            options == null || !options.merge -> LinkedHashMap<String, Any?>().also { target ->
                data.forEach { (k, v) -> if (v !is FieldValue.DeleteValue) target[k] = resolve(v, null) }
            }
            options.fieldMask == null -> (current ?: LinkedHashMap()).also { mergeInto(it, data) }
            else -> (current ?: LinkedHashMap()).also { target ->
                for (fp in options.fieldMask) {
                    val (present, v) = Values.lookup(data, fp.segments)
                    require(present) { "Field '$fp' is specified in your field mask but not in your input data." }
                    setAt(target, fp.segments, v)
                }
            }
        }
        is Update -> {
            if (current == null) {
                throw FirebaseFirestoreException("NOT_FOUND: No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
            }
            current.also { target -> fields.forEach { (fp, v) -> setAt(target, fp.segments, v) } }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        private fun mergeInto(target: MutableMap<String, Any?>, data: Map<String, Any?>) {
            for ((k, v) in data) {
                when (v) {
                    is FieldValue.DeleteValue -> target.remove(k)
                    is Map<*, *> -> {
                        val nested = (target[k] as? MutableMap<String, Any?>) ?: LinkedHashMap()
                        mergeInto(nested, v as Map<String, Any?>)
                        target[k] = nested
                    }
                    else -> target[k] = resolve(v, target[k])
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun setAt(target: MutableMap<String, Any?>, path: List<String>, v: Any?) {
            var m = target
            for (seg in path.dropLast(1)) {
                val next = m[seg] as? MutableMap<String, Any?> ?: LinkedHashMap<String, Any?>().also { m[seg] = it }
                m = next
            }
            val last = path.last()
            if (v is FieldValue.DeleteValue) m.remove(last) else m[last] = resolve(v, m[last])
        }

        /** The stored value for v, where existing is what the field held before (for transforms). */
        private fun resolve(v: Any?, existing: Any?): Any? = when (v) {
            is FieldValue.ServerTimestampValue -> Timestamp.now()
            is FieldValue.IncrementValue -> {
                val op = v.operand
                when {
                    // Two Longs are added with plain Long arithmetic, which wraps on overflow;
                    // Firestore instead clamps an integer increment to the Long range.
                    existing is Long && op is Long -> existing + op
                    existing is Number -> existing.toDouble() + op.toDouble()
                    else -> Values.normalize(op)
                }
            }
            is FieldValue.ArrayUnionValue -> ArrayList((existing as? List<*>).orEmpty().map { Values.copy(it) }).also { list ->
                v.elements.forEach { e -> if (list.none { Values.equal(it, e) }) list.add(Values.copy(e)) }
            }
            is FieldValue.ArrayRemoveValue -> ArrayList((existing as? List<*>).orEmpty().map { Values.copy(it) }).also { list ->
                list.removeAll { x -> v.elements.any { Values.equal(x, it) } }
            }
            is FieldValue.DeleteValue -> null
            is Map<*, *> -> LinkedHashMap<String, Any?>().also { m ->
                v.forEach { (k, x) -> if (x !is FieldValue.DeleteValue) m[k as String] = resolve(x, null) }
            }
            else -> Values.copy(v)
        }
    }
}

/** Told of every commit, with the paths of the documents it wrote. */
internal fun interface StoreListener {
    fun onCommit(changedPaths: Set<String>)
}

/**
 * All documents of one FirebaseFirestore, keyed by full path ("profiles/p1/ratings/u1").
 * Loaded from the data file at first use and written back after every change.
 */
internal class LocalStore(private val firestore: FirebaseFirestore, private val file: File?) {
    private val lock = ReentrantLock()
    private val docs = TreeMap<String, LinkedHashMap<String, Any?>>()
    private val listeners = CopyOnWriteArrayList<StoreListener>()

    init {
        load()
    }

    fun read(path: String): LinkedHashMap<String, Any?>? = lock.withLock { docs[path]?.let { Values.copyMap(it) } }

    /** Copies of the documents whose path passes [accept]. */
    fun scan(accept: (String) -> Boolean): List<Pair<String, LinkedHashMap<String, Any?>>> = lock.withLock {
        docs.entries.filter { accept(it.key) }.map { it.key to Values.copyMap(it.value) }
    }

    fun addListener(l: StoreListener) { listeners.add(l) }
    fun removeListener(l: StoreListener) { listeners.remove(l) }

    /** Applies all writes or none (throws then), saves, and then tells the listeners. */
    fun commit(mutations: List<Mutation>) {
        val changed = lock.withLock { commitLocked(mutations) }
        notifyListeners(changed)
    }

    /** Runs body with the store locked, then commits the writes it returns, as one transaction. */
    fun <T> transaction(body: () -> Pair<T, List<Mutation>>): T {
        var changed: Set<String> = emptySet()
        // The transaction body runs exactly once, under the lock, and is never retried; Firestore
        // may run a transaction function several times when documents it read change before the
        // commit.
        val result = lock.withLock {
            val (r, writes) = body()
            changed = commitLocked(writes)
            r
        }
        notifyListeners(changed)
        return result
    }

    private fun commitLocked(mutations: List<Mutation>): Set<String> {
        if (mutations.isEmpty()) return emptySet()
        val overlay = LinkedHashMap<String, LinkedHashMap<String, Any?>?>()
        for (m in mutations) {
            val current = if (overlay.containsKey(m.path)) overlay[m.path] else docs[m.path]?.let { Values.copyMap(it) }
            overlay[m.path] = m.apply(current)
        }
        for ((p, d) in overlay) if (d == null) docs.remove(p) else docs[p] = d
        save()
        return overlay.keys.toSet()
    }

    private fun notifyListeners(changed: Set<String>) {
        if (changed.isEmpty()) return
        for (l in listeners) l.onCommit(changed)
    }

    // ---- data file ----

    private fun load() {
        val f = file ?: return
        if (!f.isFile) return
        val text = f.readText()
        if (text.isBlank()) return
        val root = JsonParser.parseString(text).asJsonObject
        for ((key, value) in root.entrySet()) {
            val segments = key.trim('/').split('/')
            // "_comment" and other keys that are not document paths (an even number of segments) are skipped.
            if (key.startsWith("_") || segments.size % 2 != 0 || segments.any { it.isEmpty() } || !value.isJsonObject) continue
            @Suppress("UNCHECKED_CAST")
            docs[segments.joinToString("/")] = Values.fromJson(value, firestore) as LinkedHashMap<String, Any?>
        }
    }

    private fun save() {
        val f = file ?: return
        val root = JsonObject()
        root.addProperty(
            "_comment",
            "Data file of the Firestore stand-in (stubs/com/google/firebase/firestore): document path -> fields. " +
                "Timestamps are {\"__timestamp\": \"ISO-8601\"}, geopoints {\"__geopoint\": {\"latitude\": .., \"longitude\": ..}}, " +
                "references {\"__ref\": \"path\"}; whole numbers are Long, others Double.",
        )
        for ((path, data) in docs) root.add(path, Values.toJson(data))
        val json = GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create().toJson(root)
        f.absoluteFile.parentFile?.mkdirs()
        val tmp = File(f.absolutePath + ".tmp")
        tmp.writeText(json)
        try {
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
        } catch (e: Exception) {
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }
}
