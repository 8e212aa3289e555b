package app.inbox

/**
 * Élément de la messagerie à mettre en avant : posé par un lien `inbox?focus=…` juste avant
 * d'ouvrir « inbox », lu par l'écran de la messagerie à son ouverture.
 */
object InboxFocus {
    @Volatile
    @JvmStatic
    var pending: String? = null
}
