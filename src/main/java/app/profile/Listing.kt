package app.profile

/**
 * One card of the home listing: a business (or a live ad standing for one) with its category,
 * display name, image and the ads related to it.
 */
data class Listing(
    val id: String,
    val profileId: String,
    val categoryId: String,
    val categoryName: String,
    val commercialName: String,
    val generalImageUrl: String?,
    val availableButton: Boolean,
    val relatedAds: List<RelatedAd>,
)
