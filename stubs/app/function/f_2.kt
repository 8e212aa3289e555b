// Short library name app.function.f_2 (same class as we.f_2): kotlin.jvm.functions.Function3 (Kotlin stdlib 2.2.21), used raw as a supertype; its method a is invoke.
package app.function

typealias f_2 = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
