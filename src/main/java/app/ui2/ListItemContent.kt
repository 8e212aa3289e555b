package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.directory2.AdminBoostRequest
import app.data.AdminPost
import app.directory2.AdminUser
import app.directory2.ImportEntry
import app.profile.AdminUiState
import app.profile.DashboardViewModel2
import app.profile.ImportUiState
import app.profile.ImportViewModel

/** Row content for indexed lazy lists; [kind] selects which list the row belongs to. */
class ListItemContent(
    private val items: List<*>,
    private val state: Any?,
    private val secondary: Any?,
    private val extra: Any?,
    private val kind: Int,
) : @Composable LazyItemScope.(Int) -> Unit {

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
    ) : this(items, state, secondary, extra, kind)

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Each kind casts items and the untyped fields to fixed types; a caller passing the wrong
        // kind fails with ClassCastException during composition.
        when (kind) {
            0 -> {
                val entry = items[index] as ImportEntry
                @Suppress("UNCHECKED_CAST")
                val importState = secondary as State<ImportUiState>
                val status = importState.value.statusFor(entry)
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
            1 -> {
                val user = items[index] as AdminUser
                // Compared against me?.uid, so with no signed-in admin this is true only if
                // user.uid is also null.
                val isMe = user.uid == (state as AdminUiState).me?.uid
                AdminCard(
                    null,
                    TeamMemberContent(isMe, user, extra as MutableState<*>, secondary as MutableState<*>),
                )
            }
            2 -> {
                val request = items[index] as AdminBoostRequest
                @Suppress("UNCHECKED_CAST")
                val onOpen = extra as (AdminPost) -> Unit
                AdRequestCard(
                    request,
                    (state as AdminUiState).postsById[request.id],
                    secondary as DashboardViewModel2,
                    onOpen,
                )
            }
            else -> {
                // Any other kind renders string suggestions; the picked label is written through
                // CategoryPickAction.
                val label = items[index] as String
                @Suppress("UNCHECKED_CAST")
                val onPick = state as (String, String) -> Unit
                val suggestion = SuggestionItem(label, u0.h_2.j())
                @Suppress("UNCHECKED_CAST")
                val current = (extra as MutableState<String>).value
                @Suppress("UNCHECKED_CAST")
                val catField = secondary as MutableState<String>
                CategorySuggestDropdown(
                    suggestion,
                    current,
                    CategoryPickAction(onPick, label, catField, 1),
                )
            }
        }
    }
}
