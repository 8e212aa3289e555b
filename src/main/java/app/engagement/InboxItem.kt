package app.engagement

data class InboxItem(
    val id: String,
    val kind: String,
    val title: String,
    val body: String,
    val createdAt: Long,
    val read: Boolean,
    val link: String,
    val image: String,
    val avatar: String,
) {
    /** Id de fiche extrait d'un lien `profile/{id}` (null sinon). */
    val profileId: String?
        get() {
            val prefix = "profile/"
            // Garde l'id de fiche seulement — refuse tout autre segment/payload.
            val segment = link.substringAfter(prefix)
            // "profile/ab_12" gives "ab_12"; "profile/a/b" and "x/profile/ab" give null.
            return if (link.startsWith(prefix) && segment.matches(Regex("[A-Za-z0-9_-]{1,64}"))) segment else null
        }
}
