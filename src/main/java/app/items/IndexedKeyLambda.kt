package app.items

/**
 * Key of the row at an index of a lazy list built with items(list, key): the key of the item there,
 * as [selector] gives it. [kind] only tells the call sites apart.
 */
class IndexedKeyLambda(
    val kind: Int,
    private val selector: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])!!
}
