// Short library name cf.e_2: kotlin.reflect.KFunction (Kotlin stdlib 2.2.21).
package cf

typealias e_2 = kotlin.reflect.KFunction<*>
