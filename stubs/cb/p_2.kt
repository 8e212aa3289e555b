// Short library name cb.p_2: the Firestore pipeline "sort" stage (stand-in, firebase-firestore is not served): its orderings in c, its options in b, and d the default sort on the document name.
package cb

class p_2(@JvmField val c: Array<n_2>, @JvmField val b: Any?) : q_2("sort") {
    companion object {
        /** Sort ascending on the document name (__name__). */
        @JvmField
        val d: p_2 = p_2(arrayOf(n_2(g_2.c, m_2.ASCENDING)), null)
    }
}
