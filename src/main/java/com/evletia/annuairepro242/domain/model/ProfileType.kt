package com.evletia.annuairepro242.domain.model

/**
 * [ProfileType] — value object immuable représentant le type de profil d'un utilisateur.
 *
 * Conventions et valeurs Firestore :
 * - "particulier"        → [Particulier]
 * - "entreprise_privee"  → [EntreprisePrivee]
 * - "public"             → [ServicePublic]
 *
 * Si une valeur inconnue est rencontrée depuis Firestore,
 * elle est capturée dans [Unknown] pour éviter de lever une exception.
 */
sealed class ProfileType {
    /**
     * The data object variants compare by identity and print by name, so the `when` blocks below
     * can match them directly.
     */
    data object Particulier : ProfileType()
    data object EntreprisePrivee : ProfileType()
    data object ServicePublic : ProfileType()

    /**
     * Filet de sécurité pour les valeurs inconnues rencontrées depuis Firestore.
     * Conserve la valeur brute.
     */
    data class Unknown(val raw: String) : ProfileType()

    /**
     * A known string round-trips unchanged through fromString and toFirestoreString. Null does
     * not: it becomes Unknown(""), which is written back as an empty string.
     */
    companion object {
        /**
         * Convertit la valeur Firestore en [ProfileType].
         * null ou valeur inconnue → retourne [Unknown] avec la valeur brute.
         */
        fun fromString(value: String?): ProfileType = when (value) {
            "particulier" -> Particulier
            "entreprise_privee" -> EntreprisePrivee
            "public" -> ServicePublic
            else -> Unknown(value ?: "")
        }

        /**
         * Convertit un [ProfileType] en valeur string pour Firestore.
         * [Unknown] conserve sa valeur brute.
         */
        fun toFirestoreString(type: ProfileType): String = when (type) {
            is Particulier -> "particulier"
            is EntreprisePrivee -> "entreprise_privee"
            is ServicePublic -> "public"
            is Unknown -> type.raw
        }
    }
}
