package app.ranking

import app.engagement.ProfileScoring
import com.evletia.annuairepro242.data.model.Profile

/** Scores and time parsing used to rank health places. */
object BrushUtils {
    /**
     * How much a profile is worth showing, from 0 up: completeness, a Bayesian rating (prior of 5
     * reviews at 3.6 stars), verification and a photo.
     */
    fun relevanceScore(profile: Profile): Double {
        val count = profile.reviewCount.coerceAtLeast(0).toDouble()
        val rating = (profile.rating.toDouble().coerceIn(0.0, 5.0) * count + 18.0) / (count + 5.0)
        return ProfileScoring.completenessScore(profile) * 0.5 +
            rating / 5.0 * 0.3 +
            (if (profile.isVerified) 0.15 else 0.0) +
            (if (profile.hasPhoto) 0.05 else 0.0)
    }

    /** 1 when the listed hours say open now, 0.5 when no hours are listed, else 0. */
    fun openScore(profile: Profile): Double = when {
        profile.horaires.isEmpty() -> 0.5
        profile.isOpenNow -> 1.0
        else -> 0.0
    }

    /** "HH:mm" as minutes of the day, or null when it can't be read. */
    fun parseMinutes(hhmm: String?): Int? = app.ui.parseMinutes(hhmm)
}
