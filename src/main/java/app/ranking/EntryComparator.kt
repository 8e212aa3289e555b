package app.ranking

/**
 * Highest score first. Kind 2 orders [ProfileMatch] values by primary score; kind 3 orders [Hit]
 * values by score.
 */
class EntryComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (kind) {
        2 -> (b as ProfileMatch).primaryScore.compareTo((a as ProfileMatch).primaryScore)
        else -> (b as Hit).score.compareTo((a as Hit).score)
    }
}
