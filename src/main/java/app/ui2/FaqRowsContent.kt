/*
 * Fills a horizontal lazy list with one keyed entry per listing and then one trailing see-all
 * entry, drawing them as cards or as chips depending on the variant.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

// Contenu d'un LazyRow : une carte par élément, puis un dernier élément « voir tout ».
class LazyRowContent(
    val entries: List<Listing>,
    val onEntryClick: (Listing) -> Unit,
    val onSeeAll: () -> Unit,
    val variant: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Only 0 selects cards; every other value, including negatives, falls through to chips.
        // Listing ids serve as keys and must be unique within the list.
        when (variant) {
            0 -> {
                scope.items(entries, key = { it.id }) { entry ->
                    ListingCard(entry, onEntryClick)
                }
                scope.item { SeeAllCard(onSeeAll) }
            }
            else -> {
                scope.items(entries, key = { it.id }) { entry ->
                    ListingChip(entry, onEntryClick)
                }
                scope.item { SeeAllChip(onSeeAll) }
            }
        }
    }
}
