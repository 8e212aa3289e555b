// Short library name pe.a_2: kotlin.enums.EnumEntries (Kotlin stdlib 2.2.21).
package pe

typealias a_2<E> = kotlin.enums.EnumEntries<E>
