package app.lists

/**
 * Key or content type of a lazy-list row: selector(index, items[index]). kind only tells the call
 * sites apart.
 */
class ItemsKeyed(
    private val kind: Int,
    private val selector: (Any?, Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(index, items[index]) ?: index
}
