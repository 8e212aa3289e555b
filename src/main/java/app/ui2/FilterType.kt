package app.ui2

/** Onglet de la liste des offres (JobsUi.filter) ; ALL ne filtre rien. */
enum class FilterType(val label: String) {
    ALL("Toutes"), RECENT("Nouvelles"), FOR_YOU("Pour vous"), SAVED("Enregistrées"), SOON("Bientôt closes")
}
