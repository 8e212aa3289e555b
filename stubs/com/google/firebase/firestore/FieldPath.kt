// Stand-in for com.google.firebase.firestore.FieldPath (firebase-firestore is not served): a path to a (nested) field, or the document id.
package com.google.firebase.firestore

class FieldPath private constructor(internal val segments: List<String>) {

    internal val isDocumentId: Boolean get() = segments.size == 1 && segments[0] == DOCUMENT_ID_NAME

    override fun equals(other: Any?): Boolean = other is FieldPath && segments == other.segments
    override fun hashCode(): Int = segments.hashCode()
    override fun toString(): String = segments.joinToString(".")

    companion object {
        internal const val DOCUMENT_ID_NAME = "__name__"
        private val DOCUMENT_ID = FieldPath(listOf(DOCUMENT_ID_NAME))

        @JvmStatic
        fun of(vararg fieldNames: String): FieldPath {
            require(fieldNames.isNotEmpty()) { "Invalid field path. Provided path must not be empty." }
            fieldNames.forEach { require(it.isNotEmpty()) { "Invalid field name at argument ${fieldNames.indexOf(it) + 1}. Field names must not be null or empty." } }
            return FieldPath(fieldNames.toList())
        }

        @JvmStatic
        fun documentId(): FieldPath = DOCUMENT_ID

        /** "a.b.c" to [a, b, c]; a backquoted segment may hold dots. */
        internal fun fromDotSeparatedPath(path: String): FieldPath {
            require(path.isNotEmpty()) { "Invalid field path ($path). Paths must not be empty." }
            if (path == DOCUMENT_ID_NAME) return DOCUMENT_ID
            val parts = ArrayList<String>()
            val sb = StringBuilder()
            var quoted = false
            for (c in path) {
                when {
                    c == '`' -> quoted = !quoted
                    c == '.' && !quoted -> { parts += sb.toString(); sb.setLength(0) }
                    else -> sb.append(c)
                }
            }
            parts += sb.toString()
            require(parts.none { it.isEmpty() }) { "Invalid field path ($path). Paths must not be empty, begin with '.', end with '.', or contain '..'" }
            return FieldPath(parts)
        }
    }
}
