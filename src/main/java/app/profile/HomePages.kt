package app.profile

/**
 * Paging of the card listing: how many pages are loaded and whether the server has more.
 */
data class HomePages(
    val loaded: Int,
    val hasMore: Boolean,
) {
    companion object {
        /** Nothing loaded yet; the first load may bring more. */
        val EMPTY = HomePages(loaded = 0, hasMore = true)
    }
}
