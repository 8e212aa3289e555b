/*
 * Builds list content and handlers for four screens through one Function1. A kind number picks the
 * body, and each public constructor fixes both the kind and the slot order. Kind 0 returns a
 * transform for each navigation transition and records z-indices by entry id in a shared map, so
 * later transitions continue from stored values. Kinds 1 and 2 add keyed items to a list scope
 * based on the current UI state. Kind 3 filters date text input, then updates an error state and
 * reports the date or null.
 */
package app.nav2

import app.data.SearchResultHandler
import app.ui.common.CollectionUtils
import app.ui.common.KeyLambdas
import app.ui.keys.IndexedKeyLambda
import app.ui.screens.IndexedResultKeyLambda
import app.ui.screens.ListPlaceholders
import app.ui.screens.RelatedSectionLambda
import app.ui.screens.ResultContentTypeLambda
import app.ui.screens.ResultKeyLambdas
import app.ui.screens.SearchResultItemLambda
import app.ui.sections.SectionItemLambda
import app.ui.state.CategoryUiState
import app.ui.state.SearchUiState
import app.profile.SearchViewModel
import app.ui.types.ContentTypeLambda
import com.evletia.annuairepro242.data.model.CategoryUiModel
import n.i0_2
import n.k1_2
import n.y0_2
import n.z0_2
import app.pipeline.e1_2
import z0.k2_2
import z0.v0_2
import java.util.Locale
import f3.a
import f3.b
import f3.c
import f3.d
import n.a
import n.c

/**
 * Function1 bodies merged into one host; [kind] selects the body.
 *  0: nav transition spec keeping z-indices per entry id
 *  1: category list content
 *  2: search results content
 *  3: date text input change handler
 */
@Suppress("UNCHECKED_CAST")
class ListContentLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: v0_2,
    val fourth: Any?,
    val fifth: Function1<Any?, Any?>,
    val sixth: Any?,
    val seventh: Any?,
) : Function1<Any?, Any?> {

    /**
     * This constructor sets kind 1 and keeps its arguments in the same order as the slots, with
     * uiState in third.
     */
    constructor(
        categories: List<*>,
        searchText: String,
        uiState: v0_2,
        category: CategoryUiModel,
        onCategoryClick: Function1<Any?, Any?>,
        onRelatedClick: Function1<Any?, Any?>,
        onSearchClick: Function1<Any?, Any?>,
    ) : this(1, categories, searchText, uiState, category, onCategoryClick, onRelatedClick, onSearchClick)

    /**
     * This constructor sets kind 0 and reorders its arguments: inPredictiveBack goes to third,
     * visibleEntries to fourth, enterTransition to fifth, exitTransition to sixth and
     * sizeTransform to seventh.
     */
    constructor(
        zIndices: l.b0_2,
        navigator: PopStateNavigator,
        enterTransition: Function1<Any?, Any?>,
        exitTransition: Function1<Any?, Any?>,
        sizeTransform: Function1<Any?, Any?>,
        visibleEntries: k2_2,
        inPredictiveBack: v0_2,
    ) : this(0, zIndices, navigator, inPredictiveBack, visibleEntries, enterTransition, exitTransition, sizeTransform)

    /**
     * This constructor sets kind 3 and reorders its arguments: calendarModel goes to second,
     * errorText to third, textFieldValue to fourth, onDateChange to fifth, locale to sixth and
     * formatter to seventh.
     */
    constructor(
        dateFormat: x0.c0_2,
        errorText: v0_2,
        onDateChange: Function1<Any?, Any?>,
        calendarModel: x0.w_2,
        locale: Locale,
        formatter: e1_2,
        textFieldValue: v0_2,
    ) : this(3, dateFormat, calendarModel, errorText, textFieldValue, onDateChange, locale, formatter)

    /**
     * This constructor sets kind 2 and reorders its arguments: itemStates goes to first, viewModel
     * to second, resultState to fourth, handler to sixth and itemExtras to seventh.
     */
    constructor(
        uiState: v0_2,
        itemStates: Map<*, *>,
        onResultClick: Function1<Any?, Any?>,
        viewModel: SearchViewModel,
        handler: SearchResultHandler,
        itemExtras: Map<*, *>,
        resultState: v0_2,
    ) : this(2, itemStates, viewModel, uiState, resultState, onResultClick, handler, itemExtras)

    /**
     * Kind 0 returns an i0_2 transform; every other kind returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val zIndices = first as l.b0_2
                val navigator = second as PopStateNavigator
                val exitTransition = sixth as Function1<Any?, Any?>
                val sizeTransform = seventh as Function1<Any?, Any?>
                val visibleEntries = fourth as k2_2
                val scope = arg as n.u_2
                val transform: i0_2
                // Entries no longer visible are not animated away from
                if ((visibleEntries.value as List<*>).contains(scope.a())) {
                    val initialId = (scope.a() as h5.i_2).id
                    // The starting z-index is read from the map by initial id. If the id is
                    // missing, it is stored as 0.0 and used as 0.0.
                    val index = zIndices.b(initialId)
                    var zIndex: Float
                    if (index >= 0) {
                        zIndex = zIndices.c[index]
                    } else {
                        zIndices.d(initialId, 0.0F)
                        zIndex = 0.0F
                    }
                    // The z-index changes only when the initial id and target id differ. Example:
                    // the stored value is 2.0, and navigator.c and the third slot are both false,
                    // so the result is 3.0. If either one is true, the result is 1.0 instead.
                    if ((scope.c() as h5.i_2).id != (scope.a() as h5.i_2).id) {
                        if (!(navigator.c.value as Boolean) && !(third.value as Boolean)) {
                            zIndex += 1.0F
                        } else {
                            zIndex -= 1.0F
                        }
                    }
                    // The result is stored under the target id, so a later transition that starts
                    // from that entry begins at this value.
                    zIndices.d((scope.c() as h5.i_2).id, zIndex)
                    transform = i0_2(
                        fifth.invoke(scope) as y0_2,
                        exitTransition.invoke(scope) as z0_2,
                        zIndex,
                        sizeTransform.invoke(scope) as k1_2,
                    )
                } else {
                    // A transition from an entry that is no longer visible gets None enter and
                    // None exit and stores no z-index.
                    transform = n.l_2.c(y0_2.None, z0_2.None)
                }
                return transform
            }

            1 -> {
                val categories = first as List<*>
                val searchText = second as String
                val category = fourth as CategoryUiModel
                val onRelatedClick = sixth as Function1<Any?, Any?>
                val onSearchClick = seventh as Function1<Any?, Any?>
                val scope = arg as y.f_2
                val uiState = third
                // While loading, only five placeholder items are added and nothing else.
                if ((uiState.value as CategoryUiState).isLoading) {
                    (scope).items(5, itemContent = ListPlaceholders.loadingItem)
                } else {
                    // An empty list adds the "empty" item, but the items call below still runs
                    // with size 0.
                    if (categories.isEmpty()) {
                        val emptyContent = SectionItemLambda(12, category, uiState)
                        scope.item("empty", null, j1.f_2(emptyContent, true, -1596201007))
                    }
                    // The linked map built from the categories is passed to each item's content
                    // lambda together with uiState and fifth.
                    val grouped = CollectionUtils.toLinkedMap(categories)
                    val keyLambdas = KeyLambdas(18)
                    val size = categories.size
                    val key = IndexedKeyLambda(14, keyLambdas, categories)
                    val contentType = ContentTypeLambda(19, categories)
                    val itemContent = CategoryListItemsLambda(categories, categories, uiState, grouped, fifth)
                    scope.items(size, key, contentType, j1.f_2(itemContent, true, 2039820996))
                    if (!(uiState.value as CategoryUiState).relatedItems.isEmpty()) {
                        val relatedContent = RelatedSectionLambda(uiState, onRelatedClick)
                        scope.item("related", null, j1.f_2(relatedContent, true, -1525530054))
                    }
                    // The "search" item is added only when ef.k_2.B0 returns false for searchText.
                    if (!ef.k_2.B0(searchText)) {
                        val searchContent = SectionItemLambda(13, onSearchClick, searchText)
                        scope.item("search", null, j1.f_2(searchContent, true, -1997527463))
                    }
                }
                return Unit
            }

            2 -> {
                val itemStates = first as Map<*, *>
                val viewModel = second as SearchViewModel
                val handler = sixth as SearchResultHandler
                val itemExtras = seventh as Map<*, *>
                val resultState = fourth as k2_2
                val scope = arg as y.f_2
                val uiState: k2_2 = third
                // A non-null didYouMean adds a "did_you_mean" item ahead of the results.
                val suggestion = (uiState.value as SearchUiState).didYouMean
                if (suggestion != null) {
                    val suggestionContent = SectionItemLambda(26, suggestion, uiState)
                    scope.item("did_you_mean", null, j1.f_2(suggestionContent, true, -2033549062))
                }
                val results = (uiState.value as SearchUiState).results
                val keyLambdas = ResultKeyLambdas(0)
                val size = results.size
                val key = IndexedResultKeyLambda(13, keyLambdas, results)
                val contentType = ResultContentTypeLambda(4, results)
                val itemContent =
                    SearchResultItemLambda(results, itemStates, fifth, viewModel, handler, itemExtras, resultState)
                scope.items(size, key, contentType, j1.f_2(itemContent, true, 2039820996))
                // The "load_more" item comes after all results and only when canLoadMore is true.
                if ((uiState.value as SearchUiState).canLoadMore) {
                    val loadMoreContent = SectionItemLambda(25, viewModel, uiState)
                    scope.item("load_more", null, j1.f_2(loadMoreContent, true, 1031279925))
                }
                return Unit
            }

            else -> {
                val dateFormat = first as x0.c0_2
                val calendarModel = second as x0.w_2
                val locale = sixth as Locale
                val formatter = seventh as e1_2
                val textFieldValue = fourth as v0_2
                val input = arg as f3.x_2
                val text = input.a.b
                val pattern = dateFormat.c
                // Only digit input that fits the pattern is accepted
                if (text.length <= pattern.length && text.all { Character.isDigit(it) }) {
                    // Input that fails the check is never stored, so the field keeps its previous
                    // value. Empty text passes, because all returns true on an empty string.
                    textFieldValue.value = input
                    val trimmed = ef.k_2.X0(text).toString()
                    val errorText = third
                    val onDateChange = fifth
                    val noDate: Long? = null
                    // Example: with a pattern of length 8, the text "1203" is shorter, so
                    // errorText is set to "" and onDateChange receives null.
                    if (trimmed.length == 0 || trimmed.length < pattern.length) {
                        errorText.value = ""
                        onDateChange.invoke(null)
                    } else {
                        // Text of full length is parsed with the pattern and locale, and errorText
                        // is set to the formatter's output. onDateChange gets date.d only when
                        // that output is empty and date is non-null; otherwise it gets null.
                        val date = calendarModel.c(trimmed, pattern, locale)
                        errorText.value = formatter.a(date, locale)
                        onDateChange.invoke(
                            if ((errorText.value as CharSequence).length == 0 && date != null) date.d else noDate
                        )
                    }
                }
                return Unit
            }
        }
    }
}
