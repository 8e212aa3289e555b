// Short library name we.a_2: kotlin.jvm.functions.Function0 (Kotlin stdlib 2.2.21).
package we

typealias a_2<R> = () -> R
