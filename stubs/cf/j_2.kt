// Short library name cf.j_2: kotlin.reflect.KProperty (Kotlin stdlib 2.2.21).
package cf

typealias j_2 = kotlin.reflect.KProperty<*>
