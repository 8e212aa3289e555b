// Short library name df.m_2: statics of kotlin.sequences.SequencesKt (Kotlin stdlib 2.2.21): G = generateSequence(seed, nextFunction), J = toList.
@file:Suppress("UNCHECKED_CAST")

package df

object m_2 {
    /** generateSequence(seed, nextFunction). */
    @JvmStatic
    fun G(seed: Any?, nextFunction: Function1<*, *>): Sequence<Any?> =
        generateSequence(seed, nextFunction as (Any?) -> Any?)

    /** sequence.toList(). */
    @JvmStatic
    fun J(sequence: Sequence<*>): List<Any?> = (sequence as Sequence<Any?>).toList()
}
