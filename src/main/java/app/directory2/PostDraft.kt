package app.directory2

/**
 * Every field has a default, so PostDraft() is a blank draft: kind "offer", 15 days, one post,
 * WhatsApp contact and deadline 0. Edit it with copy(). Equality compares all fields.
 */
data class PostDraft(
    /** Identifiant de la fiche éditée. */
    val id: String = "",
    val kind: String = "offer",
    /** Clé de catégorie. */
    val metier: String = "",
    /** Libellé affichable de la catégorie. */
    val metierLabel: String = "",
    val title: String = "",
    val description: String = "",
    val city: String = "",
    val district: String = "",
    val contract: String = "",
    /** Durée choisie, en jours. Défaut 15j. */
    val days: Int = 15,
    /** Mode de contact du poster (défaut "whatsapp"). */
    val contactMode: String = "whatsapp",
    /** Numéro de contact de la fiche. */
    val phone: String = "",
    /** Email de contact. */
    val email: String = "",
    /** Nom de l'entreprise. */
    val company: String = "",
    /** Visuel de la fiche. Vide si aucun. */
    val image: String = "",
    /** Référence de la source. */
    val sourceNote: String = "",
    /** Profil ciblé. */
    val profil: String = "",
    /** Expérience requise (voir [experienceLevels]). */
    val experience: String = "",
    /** Niveau de diplôme requis (voir [diplomaLevels]). */
    val diplome: String = "",
    /** Salaire proposé. */
    val salaire: String = "",
    /** Nombre de postes à pourvoir. */
    val postes: Int = 1,
    /** Date limite de candidature. 0 par défaut. */
    val deadline: Long = 0,
    val apply: String = "",
) {
    companion object {
        /** Listes fixes du formulaire. */
        val experienceLevels = listOf("Débutant accepté", "Moins de 1 an", "1 à 2 ans", "3 à 5 ans", "Plus de 5 ans")
        /**
         * Per their docs, experience and diplome are meant to hold one of these exact strings.
         * Renaming an entry means a value saved under the old spelling no longer matches.
         */
        val diplomaLevels = listOf("Sans diplôme", "CEPE", "BEPC", "Bac", "Bac+2 (BTS, DUT)", "Licence", "Master", "Doctorat")
        val contractTypes = listOf("CDI", "CDD", "Stage", "Intérim", "Freelance", "Autre")
    }
}
