// Short library name we.f_2: kotlin.jvm.functions.Function3 (Kotlin stdlib 2.2.21).
package we

typealias f_2<P1,P2,P3,R> = (P1, P2, P3) -> R
