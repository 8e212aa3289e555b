/*
 * Holds one user post as an immutable record; company is the only field with a default, so every
 * other field must be given when building one.
 */
package app.directory2

data class UserPost(
    val id: String,
    val kind: String,              // "request" = je cherche un professionnel
    val source: String,
    val title: String,
    val metier: String,
    val metierLabel: String,
    val description: String,
    val city: String,
    val district: String,
    val contract: String,
    val contactMode: String,
    val phone: String,
    val author: String,
    val authorProfileId: String,
    val verified: Boolean,
    val image: String,
    val sourceNote: String,
    val views: Int,
    val notified: Int,
    val createdAt: Long,
    val expiresAt: Long,
    val status: String,
    val reason: String,
    val reports: Int,
    val email: String,
    /** Nom de l'entreprise (offres), enregistré sous "company". */
    val company: String = "",
    val profil: String,
    val experience: String,
    val diplome: String,
    val salaire: String,
    val postes: Int,
    val deadline: Long,
    val apply: String
) {
    /**
     * The comparison is exact and case-sensitive, so a kind such as "Request" or " request" yields
     * false, like any kind other than "request".
     */
    val isRequest: Boolean get() = kind == "request"
}
