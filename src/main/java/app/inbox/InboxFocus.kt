package app.inbox

/**
 * Élément de la messagerie à mettre en avant : posé par un lien `inbox?focus=…` juste avant
 * d'ouvrir « inbox », lu par l'écran de la messagerie à son ouverture.
 */
object InboxFocus {
    @Volatile
    @JvmStatic
    var pending: String? = null

    /** Filtre à appliquer à l'ouverture (super-admins), lu et remis à null avec [pending]. */
    @Volatile
    @JvmStatic
    var filter: app.ui2.InboxFilter? = null
}
