package app.ui3

/** The profile id that Mon espace's "Voir ma fiche" (gesture/ActionLambda kind 2) last opened. */
object ProfileClickAction {
    @JvmField var lastId: String? = null
}
