// Short library name ie.a0_2: kotlin.Unit (Kotlin stdlib 2.2.21); its field `a` is Unit.INSTANCE.
// Kept as an object so that the many `ie.a0_2.a` reads (Java and Kotlin) stay unchanged; lines that
// use ie.a0_2 as a type are mended to kotlin.Unit.
package ie

object a0_2 {
    @JvmField
    val a: Unit = Unit
}
