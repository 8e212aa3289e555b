// Short library name app.common.j_2 (same class as ie.j_2): kotlin.Pair (Kotlin stdlib 2.2.21), star-projected; its fields a, b are first, second.
package app.common

typealias j_2 = kotlin.Pair<*, *>
