package uc

/**
 * One entry of the admin moderation queue, built by ModerationPanel from its [source] (a post, a
 * report, a profile request, a photo appeal, a removed photo or a boost/ad request). [key] is
 * unique across sources; the confirm/cancel texts label the two decisions.
 */
data class ModerationItem(
    val key: String,
    val kind: ItemKind,
    val title: String,
    val subtitle: String,
    val confirmLabel: String,
    val cancelLabel: String,
    val confirmMessage: String,
    val cancelMessage: String,
    val imageUrl: String = "",
    val createdAt: Long = 0L,
    val sourcePath: String = "",
    val isAd: Boolean = false,
    val source: Any,
) {
    /** Queue order, from the kind (the sort is stable, so each source keeps its own order). */
    @JvmField val sortKey: Int = kind.priority

    val priority: Int get() = sortKey
}
