package app.profile

/**
 * Image lists of the home config edited in the admin HOME tab. Ordinals 0, 1 and 2 map to
 * heroImages, healthImages and talentImages (DashboardViewModel2.defaultItems/itemsOf/withItems).
 */
enum class Item {
    HERO,
    HEALTH,
    TALENT,
}
