package app.poster

import app.directory2.UserPost
import java.util.Locale

object JobOfferUtils {

    /**
     * The whole id must match: 1 to 9 digits, or "p_" or "t_" followed by exactly 16 lowercase hex
     * digits.
     */
    val ID_PATTERN = Regex("\\d{1,9}|[pt]_[a-f0-9]{16}")

    val MONTHS = listOf("janvier", "février", "mars", "avril",
        "mai", "juin", "juillet", "août", "septembre", "octobre", "novembre", "décembre")

    /** Jour et mois de l'échéance, dans le fuseau GMT+01:00. */
    fun formatDate(deadline: Long): String {
        // A fixed offset with no daylight saving, so the day never depends on the device's zone.
        val utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+01:00"))
        utc.timeInMillis = deadline
        // Calendar.MONTH is 0-based, so it indexes MONTHS directly, e.g. "5 mars".
        return "${utc.get(java.util.Calendar.DAY_OF_MONTH)} ${MONTHS[utc.get(java.util.Calendar.MONTH)]}"
    }

    /** Convertit une annonce en offre affichable ; null si son identifiant n'est pas reconnu. */
    fun toJobOffer(post: UserPost): JobOffer? {
        val id = extractId(post.id) ?: return null
        return JobOffer(
            id,
            post.isRequest,
            normalizeCase(post.title),
            if (post.isRequest) "" else post.contract,
            normalizeCase(post.company),
            normalizeCase(post.city),
            post.experience,
            post.diplome,
            post.postes,
            post.salaire,
            post.deadline
        )
    }

    /**
     * Passe en casse de titre les textes écrits entièrement en MAJUSCULES. Les textes rédigés
     * en casse mixte passent intacts.
     */
    fun normalizeCase(value: String): String {
        val trimmed = value.trim()
        // Text with no letters, such as "123", is only trimmed. Locale.ROOT keeps case mapping
        // independent of the device language.
        if (trimmed.isNotEmpty() && trimmed == trimmed.uppercase(Locale.ROOT) && trimmed.any { it.isLetter() }) {
            val builder = StringBuilder(trimmed.lowercase(Locale.ROOT))
            for (i in 0 until builder.length) {
                // Majuscule en début de mot : début du texte ou après espace, apostrophe, parenthèse, tiret.
                if (builder[i].isLetter() && (i == 0 || " '\u2019(-".contains(builder[i - 1]))) {
                    builder.setCharAt(i, builder[i].uppercaseChar())
                }
            }
            return builder.toString()
        }
        return trimmed
    }

    /** Retire le préfixe « acpe: » ; null si l'identifiant n'a pas la forme attendue. */
    fun extractId(rawId: String): String? {
        // The prefix is removed at most once, and the rest must still match ID_PATTERN.
        val id = rawId.removePrefix("acpe:")
        return if (ID_PATTERN.matches(id)) id else null
    }
}
