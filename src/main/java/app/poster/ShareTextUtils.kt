package app.poster

import java.text.Normalizer
import java.util.regex.Pattern

object ShareTextUtils {

    val PROFILE_ID_PATTERN = Regex("[A-Za-z0-9_-]{1,64}")

    /**
     * Le texte partagé avec une fiche : nom, puis métier · lieu, puis le lien public de la fiche.
     */
    fun buildShareText(name: String, metier: String, district: String, city: String, profileId: String): String {
        // Quartier, sinon ville.
        val lieu = district.trim().ifBlank { city.trim() }
        // Blank parts are dropped, so with neither job nor place the second line is left out.
        val ligne2 = listOf(metier.trim(), lieu)
            .filter { !it.isBlank() }.joinToString(" · ")

        return buildString {
            append(name.trim())
            if (!ligne2.isBlank()) append('\n').append(ligne2)
            append("\n\nSur Annuaire Pro 242 : ").append("https://share.example/f/".plus(profileId))
        }
    }

    /** Slug lisible (minuscules sans accents, tirets, 60 caractères au plus), « fiche » si vide. */
    fun slugify(s: String): String {
        // NFD splits accented letters into a base letter plus combining marks, which are then
        // deleted: "Église" gives "eglise".
        val normalized = Normalizer.normalize(s, Normalizer.Form.NFD)
            .replace(Pattern.compile("[\\u0300-\\u036f]").toRegex(), "")
        // Each run of other characters becomes one space before trimming, so "Café & Thé!" gives
        // "cafe-the".
        val slug = normalized.lowercase().replace(Pattern.compile("[^a-z0-9]+").toRegex(), " ").trim()
            .replace(' ', '-')
        val out = slug.take(60)
        return out.ifEmpty { "fiche" }
    }
}
