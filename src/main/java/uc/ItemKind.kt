package uc

/**
 * Source of a moderation item. [priority] orders the unified queue (lower first): paid boosts and
 * ads wait on the client, reported profiles are visible to everyone, the rest can wait.
 */
enum class ItemKind(val priority: Int) {
    BOOST(0),
    AD(1),
    REPORT(2),
    POST(3),
    REQUEST(4),
    APPEAL(5),
    PHOTO(6),
}
