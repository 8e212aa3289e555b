// Short library name ie.j_2: kotlin.Pair (Kotlin stdlib 2.2.21); fields a, b are first, second.
package ie

typealias j_2<A, B> = kotlin.Pair<A, B>
