// Short library name we.c_2: kotlin.jvm.functions.Function1 (Kotlin stdlib 2.2.21).
package we

typealias c_2<P1,R> = (P1) -> R
