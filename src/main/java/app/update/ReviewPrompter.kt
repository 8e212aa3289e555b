package app.update

/**
 * Singleton du graphe (slot 11), injecté dans MainActivity et DiscoverViewModel. Aucun appel
 * d'avis en application n'est présent : il ne porte pas d'état.
 */
class ReviewPrompter

/** Slot 11 du graphe sous le nom que lui donne DependencyProvider. */
typealias UpdateStateHolder = ReviewPrompter
