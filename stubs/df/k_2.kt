// Short library name df.k_2: kotlin.sequences.Sequence (Kotlin stdlib 2.2.21).
package df

typealias k_2 = kotlin.sequences.Sequence<Any?>
