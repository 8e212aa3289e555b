// Short library name we.g_2: kotlin.jvm.functions.Function4 (Kotlin stdlib 2.2.21).
package we

typealias g_2<P1,P2,P3,P4,R> = (P1, P2, P3, P4) -> R
