package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Search form composables in compiled form, as the lambda groups call them with an explicit composer. */
object SearchScreensCompiled {
    /** A suggestion row of the search form (showCategoryCard); a tap runs onClick. */
    @JvmStatic
    fun SectionTitle(item: SearchSuggestion, query: String, onClick: () -> Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val content: @Composable () -> Unit = { showCategoryCard(item, query) { onClick() } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
