package db

import app.ranking.FeedItem

/** Content type of a home flux row (kind 27): "flux-" and the row's badge. */
class ItemKeyLookup(
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = "flux-" + (items[index] as FeedItem).reason.name
}
