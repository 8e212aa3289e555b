// Short library name je.u_2: kotlin.collections.EmptyMap (Kotlin stdlib 2.2.21, internal); its field a is the instance.
package je

object u_2 {
    @JvmField val a: Map<Any?, Nothing> = emptyMap()
}
