// Short library name je.m_2: kotlin.collections.CollectionsKt (Kotlin stdlib 2.2.21, CollectionsKt___CollectionsKt), R8-merged;
// R8 moved some receivers after other arguments (G0).
package je

object m_2 {
    /** contains(element). */
    @JvmStatic fun <T> j0(iterable: Iterable<T>, element: T): Boolean = iterable.contains(element)

    /** distinct(). */
    @JvmStatic fun <T> k0(iterable: Iterable<T>): List<T> = iterable.distinct()

    /** drop(n). */
    @JvmStatic fun <T> l0(iterable: Iterable<T>, n: Int): List<T> = iterable.drop(n)

    /** first() of a List. */
    @JvmStatic fun <T> p0(list: List<T>): T = list.first()

    /** firstOrNull() of a List. */
    @JvmStatic fun <T> q0(list: List<T>): T? = list.firstOrNull()

    /** lastOrNull() of a List. */
    @JvmStatic fun <T> x0(list: List<T>): T? = list.lastOrNull()

    /**
     * joinToString$default: mask bits 1 separator, 2 prefix, 4 postfix, 32 transform take their
     * defaults; limit and truncated always take theirs.
     */
    @JvmStatic fun <T> v0(
        iterable: Iterable<T>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        mask: Int,
    ): String = iterable.joinToString(
        separator = if (mask and 1 != 0) ", " else separator!!,
        prefix = if (mask and 2 != 0) "" else prefix!!,
        postfix = if (mask and 4 != 0) "" else postfix!!,
        transform = if (mask and 32 != 0) null else transform,
    )

    /** plus(elements). */
    @JvmStatic fun <T> A0(iterable: Iterable<T>, elements: Iterable<T>): List<T> = iterable.plus(elements)

    /** plus(element). */
    @JvmStatic fun <T> B0(iterable: Iterable<T>, element: T): List<T> = iterable.plus(element)

    /** sortedWith(comparator). */
    @JvmStatic fun <T> E0(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> = iterable.sortedWith(comparator)

    /** take(n). */
    @JvmStatic fun <T> F0(iterable: Iterable<T>, n: Int): List<T> = iterable.take(n)

    /** takeLast(n) of a List; receiver second. */
    @JvmStatic fun <T> G0(n: Int, list: List<T>): List<T> = list.takeLast(n)

    /** toIntArray(). */
    @JvmStatic fun K0(collection: Collection<Int>): IntArray = collection.toIntArray()

    /** toMutableList(). */
    @JvmStatic fun <T> N0(iterable: Iterable<T>): MutableList<T> = iterable.toMutableList()

    /** toSet(). */
    @JvmStatic fun <T> Q0(iterable: Iterable<T>): Set<T> = iterable.toSet()

    /** windowed(size, step, partialWindows = true), i.e. chunked when size == step. */
    @JvmStatic fun <T> R0(iterable: Iterable<T>, size: Int, step: Int): List<List<T>> =
        iterable.windowed(size, step, partialWindows = true)
}
