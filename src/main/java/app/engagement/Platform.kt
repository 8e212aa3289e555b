package app.engagement

/** The platform context of the shared engagement code: an Android Context here. */
typealias PlatformContext = android.content.Context

/** A navigation route of the app's graph, e.g. "profile/<id>" or "wa/otp". */
typealias Route = String

/**
 * A name fit for an FCM topic segment: lower case, accents removed, every run of other
 * characters than a-z and 0-9 made one space, trimmed ("Poto-Poto" gives "poto poto").
 */
internal fun normalizeForTopic(s: String): String =
    java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD)
        .replace(Regex("[\\u0300-\\u036f]"), "")
        .lowercase()
        .replace(Regex("[^a-z0-9]+"), " ")
        .trim()
