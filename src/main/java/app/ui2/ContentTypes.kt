package app.ui2

/**
 * Content type of the row at an index of a lazy list built with items(list): the lists give no
 * content type, so every row has the default null. [kind] only tells the call sites apart.
 */
class ContentTypes(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Read like the library's default lambda, which looks the item up before ignoring it.
        items[index]
        return null
    }
}
