/*
 * Packs several UI callbacks into one Function1 class. The constructor captures two values, and
 * invoke casts them, along with its argument, to types chosen by caseIndex. The cases fill lazy
 * lists, toggle a filter set, forward selections, messages and searches, pick a share app, or copy
 * a listing form. All cases but case 8 return Unit.INSTANCE; case 8 returns the copied form.
 */
package app.ui2

import app.collections.SetOps
import app.common.Pair
import app.common.Unit
import j1.f_2 as ComposableLambda
import app.directory2.FilterOption
import app.directory2.PostDraft as ListingForm
import com.evletia.annuairepro242.data.model.Profile as MessageTarget
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.items.IndexedKeyLambda
import app.ui2.ItemKeyProvider as ItemKeyLambda
import androidx.compose.foundation.lazy.LazyListScope
import app.ui2.ContentTypes as ContentTypeLambda
import app.ui2.PostAdViewModel as ShareViewModel
import app.profile.DirectoryUiState
import app.profile.LocationViewModel as ProfileListViewModel
import app.rows.RowItemLambda
import app.state.MutableState2
import app.state.StateHolder
import com.evletia.annuairepro242.data.model.CategoryUiModel
import com.evletia.annuairepro242.data.model.Profile

// Single-argument callback whose behaviour is chosen by caseIndex.
class LambdaDispatcher(val caseIndex: Int, val capturedA: Any?, val capturedB: Any?) : Function1<Any?, Any?> {
    /**
     * If a captured value or p1 does not match the case's expected type, the cast throws
     * ClassCastException. Indices 4 and 6, and any index above 10, reach the else branch and
     * throw.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val state = capturedA as DirectoryUiState
            val onProfileClick = capturedB as Function1<Any?, Any?>
            val scope = p1 as LazyListScope
            // The key, content-type and row lambdas all read visibleProfiles, so the size given to
            // items must come from this same filtered list. For example, 5 profiles with 2
            // filtered out give 3 rows.
            val visibleProfiles = ArrayList<Any?>()
            for (item in state.profiles) {
                val profile = item as Profile
                // Profiles without an owner are only listed when their status is "owner".
                if (profile.ownerId.isBlank() && profile.profileStatus != "owner") {
                    continue
                }
                visibleProfiles.add(item)
            }
            val keySelector = ItemKeyLambda(28)
            val size = visibleProfiles.size
            val keyLambda = IndexedKeyLambda(9, keySelector, visibleProfiles)
            val contentTypeLambda = ContentTypeLambda(2, visibleProfiles)
            val itemContent = ProfileRowContent(visibleProfiles, onProfileClick, 1)
            scope.items(size, keyLambda, contentTypeLambda, ComposableLambda(itemContent, true, 802480018))
            Unit.INSTANCE
        }

        1 -> {
            val option = capturedA as FilterOption
            val selected = capturedB as MutableState2
            // A new set replaces the state value instead of changing the old one. For example, {A}
            // with option B and p1 true becomes {A, B}; with p1 false, B is removed.
            selected.value = if (p1 as Boolean) {
                SetOps.plus(selected.value as Set<*>, option)
            } else {
                SetOps.minus(selected.value as Set<*>, option)
            }
            Unit.INSTANCE
        }

        2 -> {
            val items = capturedA as List<*>
            val onItemClick = capturedB as Function1<Any?, Any?>
            val scope = p1 as LazyListScope
            val size = items.size
            val rowItem = RowItemLambda(2, items, onItemClick)
            // This call passes only a count and row content, with no key or content-type lambda.
            scope.items(size, itemContent = ComposableLambda(rowItem, true, -1635794347))
            Unit.INSTANCE
        }

        3 -> {
            val viewModel = capturedA as ProfileListViewModel
            val onSelect = capturedB as Function1<Any?, Any?>
            val id = p1 as String
            // The view model records the selection before the caller's callback sees the same id.
            viewModel.select(id)
            onSelect.invoke(id)
            Unit.INSTANCE
        }

        5 -> {
            val onMessage = capturedA as Function2<Any?, Any?, Any?>
            val target = capturedB as MessageTarget
            val msg = p1 as String
            // Only the target's id goes to the callback, together with the message text.
            onMessage.invoke(target.id, msg)
            Unit.INSTANCE
        }

        7 -> {
            val options = capturedA as List<*>
            val viewModel = capturedB as ShareViewModel
            val label = p1 as String
            // Each option pairs an app key (first) with a visible label (second). If no label
            // matches, or the matched key is null, the key falls back to "whatsapp".
            val match = options.firstOrNull { option -> (option as Pair<*, *>).second == label } as Pair<*, *>?
            val app = (match?.first as String?) ?: "whatsapp"
            viewModel.editDraft(null, DraftTextEdit(app, 1))
            Unit.INSTANCE
        }

        8 -> {
            val value = capturedA as String
            val category = capturedB as CategoryUiModel?
            val form = p1 as ListingForm
            val name = category?.name
            // The copy sets metier to the captured value, and metierLabel to an empty string when
            // there is no category.
            form.copy(
                metier = value, metierLabel = name ?: "")
        }

        9 -> {
            val onPick = capturedA as Function2<Any?, Any?, Any?>
            val query: StateHolder = capturedB as MutableState2
            val model = p1 as CategoryUiModel
            // The query state must hold a String; its current text goes to the callback along with
            // the picked category.
            onPick.invoke(model, query.value as String)
            Unit.INSTANCE
        }

        10 -> {
            val viewModel = capturedA as ProfileListViewModel
            val text = capturedB as MutableState2
            val value = p1 as String
            // The text field state is updated first, then the search runs with the same value.
            text.value = value
            viewModel.search(value)
            Unit.INSTANCE
        }

        else -> throw IllegalArgumentException("no case $caseIndex")
    }
}
