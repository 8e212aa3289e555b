package app.ranking

/**
 * Orders sections by how far each lags behind its share of the feed: a section's due count is its
 * weight over [totalWeight] times the next feed size, minus what it already placed. The most
 * lagging section comes first.
 */
class SectionQuota(
    val totalWeight: Double,
    val feedSoFar: Int,
    val sectionsUsed: Map<SectionType, Int>,
) : Comparator<SectionType> {
    private fun deficit(section: SectionType): Double {
        if (totalWeight <= 0.0) return 0.0
        return section.weight / totalWeight * (feedSoFar + 1) - (sectionsUsed[section] ?: 0)
    }

    override fun compare(a: SectionType, b: SectionType): Int = deficit(b).compareTo(deficit(a))
}
