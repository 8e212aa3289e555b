package app.profile

/** Orders of a category's professional list: best match, nearest, best rated, newest. */
enum class SortOrder {
    BEST,
    NEAREST,
    RATING,
    NEWEST,
}
