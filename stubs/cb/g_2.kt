// Short library name cb.g_2: a Firestore pipeline field expression (stand-in, firebase-firestore is not served): its field name in b, and c the document-name field (__name__).
package cb

class g_2(@JvmField val b: String) {
    override fun equals(other: Any?): Boolean = other is g_2 && other.b == b
    override fun hashCode(): Int = b.hashCode()
    override fun toString(): String = b

    companion object {
        /** The document name field, "__name__". */
        @JvmField
        val c: g_2 = g_2("__name__")
    }
}
