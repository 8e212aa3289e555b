// Short library name je.n_2: kotlin.collections.CollectionsKt (Kotlin stdlib 2.2.21, CollectionsKt__IterablesKt); Y is collectionSizeOrDefault.
package je

object n_2 {
    /** collectionSizeOrDefault (PublishedApi internal in the stdlib): the size of a Collection, else default. */
    @JvmStatic fun Y(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
