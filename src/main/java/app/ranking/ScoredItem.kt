package app.ranking

/** Résultat scoré, avec une clé d'unicité pour la fusion. */
internal class ScoredItem(val item: Any, val itemId: String, val score: Double)
