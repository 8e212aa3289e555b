// Short library name ie.e_2: kotlin.Function (Kotlin stdlib 2.2.21), the supertype of all function types.
package ie

typealias e_2<R> = kotlin.Function<R>
