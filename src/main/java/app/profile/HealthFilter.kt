package app.profile

/** Filtre du bilan santé : identifiant + libellé affiché + effectif courant. */
data class HealthFilter(val id: String, val label: String, val count: Int)
