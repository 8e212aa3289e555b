// Short library name df.r_2: kotlin.sequences.TakeWhileSequence (Kotlin stdlib 2.2.21), R8-merged with a kind argument (0 here).
@file:Suppress("UNCHECKED_CAST")

package df

/** sequence.takeWhile(predicate); kind is the R8 class-merging selector, 0 for take-while. */
class r_2(sequence: Sequence<*>, predicate: Function1<*, *>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Sequence<Any?> by (sequence as Sequence<Any?>).takeWhile(predicate as (Any?) -> Boolean)
