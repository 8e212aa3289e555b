package app.profile

/**
 * Page sizes for [app.data.Pager]: [pageSize] items per page, at most [maxSize] items kept (null:
 * no limit), starting at page [initialPage].
 */
data class PagingConfig(
    val pageSize: Int,
    val maxSize: Int?,
    val initialPage: Int,
)
