/*
 * Reads from a list: kind 0 yields the third element as an Int, any other kind yields the size.
 */
package app.ui.lambda

class ListSupplier(val kind: Int, val items: List<*>) : () -> Any {
    /**
     * Kind 0 needs at least three items.
     */
    override fun invoke() = if (kind == 0) items[2] as Int else items.size
}
