// Short library name je.v_2: kotlin.collections.EmptySet (Kotlin stdlib 2.2.21, internal); its field a is the instance.
package je

object v_2 {
    @JvmField val a: Set<Nothing> = emptySet()
}
