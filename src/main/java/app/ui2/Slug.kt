package app.ui2

import java.text.Normalizer

/**
 * Text reduced for matching: lower case, accents removed, every run of other characters turned
 * into one space, trimmed ("Électricien / BTP" gives "electricien btp").
 */
fun toSlug(s: String): String =
    Normalizer.normalize(s, Normalizer.Form.NFD)
        .replace(Regex("\\p{Mn}+"), "")
        .lowercase()
        .replace(Regex("[^a-z0-9]+"), " ")
        .trim()
