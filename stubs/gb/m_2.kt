// Short library name gb.m_2: com.google.firebase.firestore.util.CustomClassMapper.ErrorPath (stand-in, firebase-firestore is not served): d = ErrorPath.EMPTY.
package gb

class m_2 private constructor(@JvmField val path: String) {
    override fun toString(): String = path

    companion object {
        /** The empty error path. */
        @JvmField
        val d: m_2 = m_2("")
    }
}
