package app.profile

/**
 * An ad attached to a listing: its category, its text and the link it opens.
 */
data class RelatedAd(
    val categoryId: String,
    val categoryName: String,
    val adText: String,
    val link: String,
)
