package app.ui2

/** État de la liste des offres (VM 23) : les éléments affichés et le chargement en cours. */
data class ListingsUiState(val items: List<Any?>, val loading: Boolean)
