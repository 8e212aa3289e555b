package app.profile

/** State of the home search: the live [query], the [selectedCity], recent-search history and
 *  suggestions for the query.
 */
data class SearchUiState(
    val query: String,
    val selectedCity: String,
    val history: List<String>,
    val suggestions: List<String>,
    val isLoadingSuggestions: Boolean
)
