// Short library name je.l_2: kotlin.collections.ArraysKt (Kotlin stdlib 2.2.21); b0 is Array.toList.
package je

object l_2 {
    @JvmStatic fun <T> b0(array: Array<out T>): List<T> = array.toList()
}
