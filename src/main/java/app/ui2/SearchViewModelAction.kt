package app.ui2

import app.profile.SearchViewModel

/**
 * Zero-argument actions on the search results view model; [kind] picks the action.
 * Kind 2 (the results screen's onLoadMore) loads the next page of results.
 */
class SearchViewModelAction(
    @JvmField val viewModel: SearchViewModel,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> viewModel.loadMore()
        }
    }
}
