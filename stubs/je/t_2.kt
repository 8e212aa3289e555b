// Short library name je.t_2: kotlin.collections.EmptyList (Kotlin stdlib 2.2.21, internal); its field a is the instance.
package je

object t_2 {
    @JvmField val a: List<Nothing> = emptyList()
}
