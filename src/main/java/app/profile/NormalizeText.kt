package app.profile

import java.text.Normalizer

/** Lowercase, accent-free, trimmed form of a place name, for equality checks. */
internal fun normalizeText(text: String): String =
    Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD)
        .replace(Regex("\\p{Mn}+"), "")
        .replace(Regex("[^a-z0-9]+"), " ")
        .trim()
