package app.ui2

/** Onglet de la liste des offres (JobsUi.filter) ; ALL ne filtre rien. */
enum class FilterType { ALL, RECENT, FOR_YOU, SAVED, SOON }
