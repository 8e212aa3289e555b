package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector

/** What a suggestion of the search form stands for. */
enum class SuggestionType {
    /** A typed term the user searched or consulted before (EngagementStore.getSuggestions). */
    QUERY,
    /** A directory category. */
    CATEGORY,
}

/**
 * A row of the search form's suggestion list (showCategoryCard): the [title] shown, its [icon],
 * and an optional second line [subtitle] (drawn only when it is not blank).
 */
data class SearchSuggestion(
    val title: String,
    val icon: ImageVector,
    val subtitle: String = "",
    val type: SuggestionType = SuggestionType.QUERY,
)

/** The name the compiled lambda groups use for [SearchSuggestion]. */
typealias SuggestionItem = SearchSuggestion
