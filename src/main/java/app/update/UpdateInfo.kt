package app.update

/** Mise à jour proposée : version distante plus récente que celle installée, et sa note. */
data class UpdateInfo(
    val latestVersion: String,
    val note: String,
)
