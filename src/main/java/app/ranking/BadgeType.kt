package app.ranking

/** Why a profile stands in the home flux: the badge its row shows. */
enum class BadgeType {
    FOR_YOU,
    NEW,
    NEAR,
    TOP,
    DISCOVER,
    SPONSORED,
}
