package app.directory2

/**
 * Boost and ad prices are separate per-day rates. maxDays caps a single purchase, and each plan
 * has its own days and price.
 */
data class BoostConfig(
    val mtnNumber: String,
    val mtnName: String,
    val airtelNumber: String,
    val airtelName: String,
    val plans: List<BoostPlan>,
    val supportContact: String,
    /** Tarif par jour pour "Booster une offre". */
    val boostPricePerDay: Long,
    /** Tarif par jour pour "Faire une pub". */
    val adPricePerDay: Long,
    /** Nombre maximal de jours qu'un client peut acheter en une fois. */
    val maxDays: Int,
    /** true → les publicités sont activées sans validation manuelle. */
    val adsAutoApprove: Boolean,
)
