// Short library name we.e_2: kotlin.jvm.functions.Function2 (Kotlin stdlib 2.2.21).
package we

typealias e_2<P1,P2,R> = (P1, P2) -> R
