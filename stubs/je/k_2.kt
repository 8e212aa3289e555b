// Short library name je.k_2: kotlin.collections.ArrayDeque (Kotlin stdlib 2.2.21).
package je

typealias k_2<E> = kotlin.collections.ArrayDeque<E>
