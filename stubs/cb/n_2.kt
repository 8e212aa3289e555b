// Short library name cb.n_2: a Firestore pipeline ordering (stand-in, firebase-firestore is not served): expression a, direction b.
package cb

class n_2(@JvmField val a: Any, @JvmField val b: m_2) {
    override fun toString(): String = "$a ${b.name.lowercase()}"
}
