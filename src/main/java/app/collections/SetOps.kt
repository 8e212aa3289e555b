package app.collections

/** Set arithmetic that builds a new set (the source set is left as is). */
object SetOps {
    /** [set] with [element] added; the order of [set] is kept and [element] comes last. */
    @JvmStatic
    fun plus(set: Set<*>, element: Any?): Set<Any?> = LinkedHashSet<Any?>(set).apply { add(element) }

    /** [set] without [element]. */
    @JvmStatic
    fun minus(set: Set<*>, element: Any?): Set<Any?> = LinkedHashSet<Any?>(set).apply { remove(element) }
}
