package app.ranking

import app.engagement.ProfileScoring
import app.engagement.ProfileStats
import com.evletia.annuairepro242.data.model.Profile

/**
 * Score d'un profil pour le flux :
 * - qualité (bornée 0-1) × 0.6 × poids de boost × 0.25
 * - plus l'engagement : score des stats (ou complétude à défaut), modulé par le
 *   facteur des stats et par le multiplicateur propre au profil.
 */
class ScoreFunction(
    private val statsById: Map<String, ProfileStats>,
    private val multipliersById: HashMap<String, Double>,
    private val qualityFn: (String) -> Number,
    private val boostWeight: Double
) : (ProfileEntry) -> Hit {
    override fun invoke(d: ProfileEntry): Hit {
        val profile = d.profile
        val stats = statsById[profile.id]
        // A negative stats score, or no stats at all, falls back to completeness.
        val scoreRayons = if (stats != null && stats.score >= 0.0) stats.score else ProfileScoring.completenessScore(profile)
        // Maps factor 0.8 to 0 and 1.65 to 1; without stats, factor 1.0 gives about 0.235.
        val scoreMois = (((stats?.factor ?: 1.0) - 0.8) / 0.85).coerceIn(0.0, 1.0)
        // Throws when the profile id has no multiplier entry.
        val multiplier = multipliersById.getValue(profile.id)
        val sc = qualityFn(profile.id).toDouble().coerceIn(0.0, 1.0) * 0.6 * boostWeight * 0.25 +
            (scoreMois * 0.15 + 1) * ((scoreRayons * 0.3 + 0.7) * multiplier)
        return Hit(profile, sc)
    }
}
