package app.jobs

/**
 * Offre à ouvrir : posée par un lien `job/<id>` juste avant d'ouvrir « jobs », lue par l'écran des
 * offres à son ouverture.
 */
object JobsFocus {
    @Volatile
    @JvmStatic
    var pendingJobId: String? = null
}
