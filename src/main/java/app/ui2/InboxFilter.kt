package app.ui2

/**
 * Filtre de la messagerie pour les super-admins : tout, les notifications d'administration
 * (genre « adm_… ») avec la file de modération, ou seulement les miennes (sans la file).
 */
enum class InboxFilter(val label: String) {
    ALL("Tout"),
    ADMIN("Administration"),
    MINE("Mes notifications"),
}
