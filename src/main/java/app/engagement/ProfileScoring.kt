/*
 * Scores profiles for ranking and builds the snapshots kept in favorites and recents.
 * interestScore reads the EngagementStore's decayed affinities using the key forms that
 * addProfileScores writes: normalized terms, "q:" plus district, and "type:" plus type. A change
 * to either side must keep those keys matching. locationScore, dailyJitter and completenessScore
 * use only the profile, the place and the time.
 */
package app.engagement

import com.evletia.annuairepro242.data.model.Profile
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import app.ranking.SearchTextUtils.normalize2 as angleNorm

object ProfileScoring {

    fun interestScore(p: Profile, store: EngagementStore, now: Long): Double {
        var raw = 0.0
        (p.categories + listOf(p.secteur)).filter { !it.isBlank() }
            .forEach { raw += store.scoreOf(it.angleNorm(), now) }
        p.tags.take(5).forEach { raw += store.scoreOf(it.angleNorm(), now) * 0.5 }
        if (p.district.isNotBlank()) raw += store.scoreOf("q:" + p.district.angleNorm(), now) * 0.3
        if (p.type.isNotBlank()) raw += store.scoreOf("type:" + p.type.angleNorm(), now) * 0.2
        // Maps an unbounded sum into 0..1 with diminishing returns: raw 2.5 gives 0.5 and raw 7.5
        // gives 0.75.
        return (raw / (2.5 + raw)).coerceIn(0.0, 1.0)
    }

    @JvmStatic
    fun locationScore(p: Profile, place: UserPlace): Double {
        val km = distanceKm(p, place)
        return when {
            // Falls off linearly and reaches zero at 15 km, so 3 km gives 0.8. When coordinates
            // exist they decide the score, even if a district would match.
            km != null -> (1.0 - km / 15.0).coerceIn(0.0, 1.0)
            place.district.isNotBlank() && p.district.angleNorm() == place.district.angleNorm() -> 0.8
            place.city.isNotBlank() && p.city.angleNorm() == place.city.angleNorm() -> 0.3
            else -> 0.0
        }
    }

    /** Pseudo-random value in 0..1 per id that changes once a day. */
    @JvmStatic
    fun dailyJitter(id: String, now: Long): Double {
        // The day index changes once per 86,400,000 ms, so the value stays fixed within a UTC day.
        // Masking to 16 bits and dividing by 65535 keeps the result in 0..1.
        val hash = id.hashCode().toLong() * 31 + now / 86_400_000L
        return (hash.hashCode() and 0xffff) / 65535.0
    }

    /** Haversine, or null when any coordinate is missing. */
    @JvmStatic fun distanceKm(p: Profile, place: UserPlace): Double? {
        val gp = p.geopoint ?: return null
        val lat = place.lat ?: return null
        val lng = place.lng ?: return null
        val dLat = Math.toRadians(gp.latitude - lat)
        val dLng = Math.toRadians(gp.longitude - lng)
        val a = sin(dLat / 2).pow(2.0) +
            cos(Math.toRadians(lat)) * cos(Math.toRadians(gp.latitude)) *
            sin(dLng / 2).pow(2.0)
        // 6371 km is Earth's mean radius, so this returns the great-circle distance in km.
        return 6371.0 * 2 * asin(sqrt(a))
    }

    /** Heuristic completeness score 0..1 (photos, bio, tags, hours, contact, coords). */
    fun completenessScore(p: Profile): Double {
        var s = 0.0
        if (p.effectivePhotoUrl.isNotBlank()) s += 0.2
        if (p.safeCoverUrl.isNotBlank()) s += 0.1
        if ((p.description.ifBlank { p.bio }).length >= 80) s += 0.15
        if (p.tags.size >= 3) s += 0.1
        if (p.horaires.isNotEmpty()) s += 0.1
        if (p.whatsapp.isNotBlank()) s += 0.1
        if (p.geopoint != null) s += 0.15
        if (p.isVerified) s += 0.1
        if (p.rating >= 4f && p.reviewCount >= 3) s += 0.1
        // The weights add up to 1.1, so the cap matters when every criterion is met.
        return if (s > 1.0) 1.0 else s
    }

    /**
     * The category falls back to secteur when the first category is missing or blank. The at field
     * records the time the snapshot was taken.
     */
    fun toSummary(p: Profile): ProfileSnapshot = ProfileSnapshot(
        p.id, p.name, p.type, p.categories.firstOrNull().orEmpty().ifBlank { p.secteur },
        p.district, p.city, p.effectivePhotoUrl,
        p.geopoint?.latitude, p.geopoint?.longitude,
        at = System.currentTimeMillis(),
    )
}
