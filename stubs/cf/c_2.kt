// Short library name cf.c_2: kotlin.reflect.KClass (Kotlin stdlib 2.2.21).
package cf

typealias c_2 = kotlin.reflect.KClass<*>
