package app.engagement

import java.text.Normalizer
import java.util.Locale

private val DIACRITICS = "\\p{Mn}+".toRegex()
private val SEPARATORS = "[^\\p{L}\\p{N}]+".toRegex()

/**
 * Key form of a learned term or search: lower case, accents removed, runs of anything other than
 * letters and digits turned into one space, trimmed ("Crèche-Garderie " gives "creche garderie").
 */
fun String.angleNorm(): String =
    Normalizer.normalize(lowercase(Locale.ROOT), Normalizer.Form.NFD)
        .replace(DIACRITICS, "")
        .replace(SEPARATORS, " ")
        .trim()
