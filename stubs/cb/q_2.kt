// Short library name cb.q_2: a Firestore pipeline stage (firebase-firestore's pipeline Stage; stand-in, firebase-firestore is not served): b() is the stage name.
package cb

abstract class q_2(@JvmField val name: String) {
    /** The stage name. */
    fun b(): String = name

    override fun toString(): String = name
}
