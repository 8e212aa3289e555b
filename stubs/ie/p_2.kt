// Short library name ie.p_2: kotlin.Triple (Kotlin stdlib 2.2.21); fields a, b, c are first, second, third.
package ie

typealias p_2<A, B, C> = kotlin.Triple<A, B, C>
