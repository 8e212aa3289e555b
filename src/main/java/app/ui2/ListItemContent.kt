package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.directory2.AdminBoostRequest
import app.directory2.ImportEntry
import app.profile.DashboardViewModel2
import app.profile.ImportUiState
import app.profile.JobsViewModel as ImportViewModel

/** Row content for indexed lazy lists; [kind] selects which list the row belongs to. */
class ListItemContent(
    private val items: List<*>,
    private val state: Any?,
    private val secondary: Any?,
    private val extra: Any?,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * This constructor takes extra before secondary and swaps them into the primary order, so
     * argument positions differ between constructors.
     */
    constructor(
        items: List<*>,
        state: Any?,
        extra: MutableState<*>,
        secondary: MutableState<*>,
        kind: Int,
    ) : this(items, state, secondary as Any?, extra as Any?, kind)

    // Called in compiled form (scope, index, composer, changed) by the lazy list.
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
        // Each kind casts items and the untyped fields to fixed types; a caller passing the wrong
        // kind fails with ClassCastException during composition.
        when (kind) {
            0 -> {
                val entry = items[index] as ImportEntry
                @Suppress("UNCHECKED_CAST")
                val importState = secondary as State<ImportUiState>
                val status = importState.value.statusOf(entry)
                // Looked up by entry.id, so this is null when the entry has no duplicate recorded.
                val duplicate = importState.value.duplicates[entry.id]
                @Suppress("UNCHECKED_CAST")
                val editState = extra as MutableState<ImportEntry?>
                ImportListContent(
                    entry,
                    status,
                    duplicate,
                    state as ImportViewModel,
                    { editState.value = entry },
                )
            }
            2 -> {
                // A paid ad waiting for review (the ADS tab): the request's card as the boost list
                // draws it, its actions included.
                val request = items[index] as AdminBoostRequest
                @Suppress("UNCHECKED_CAST")
                BoostRequestCard(request, secondary as DashboardViewModel2, extra as (String) -> Unit)
            }
            else -> throw IllegalArgumentException("ListItemContent: no case $kind")
        }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
