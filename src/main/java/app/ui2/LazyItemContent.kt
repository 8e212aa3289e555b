/*
 * Renders one of two lazy-list item bodies from the same captured values, chosen by caseIndex.
 * Case 0 shows a clickable text row offering all results for the trimmed query; any other case
 * lists the suggestions of a SearchUiState. Both cases read queryState, but case 0 casts its value
 * to String and the other case to SearchUiState, so the case number and the state's value type
 * must agree.
 */
package app.ui2

import app.viewmodel.SearchUiState
import z0.*

class LazyItemContent(
    @JvmField val content: we.e_2<*, *, *>,
    @JvmField val queryState: androidx.compose.runtime.MutableState<*>,
    @JvmField val itemProvider: androidx.compose.runtime.MutableState<*>,
    // Selects which item body a() renders.
    @JvmField val caseIndex: Int
) : we.f_2<y.b_2, Any?, Any?, Any?> {

    // The y.b_2 scope argument is not used; the second argument is cast to the composer and the
    // third to the change bits.
    override fun invoke(
        scope: y.b_2,
        second: Any?,
        third: Any?
    ): Any? {
        when (caseIndex) {
            0 -> {
                val composer = second as z0.f0_2
                val changed = third as Int
                // With mask 0x11 (17), changed = 16 makes the second argument false, while changed
                // = 0 or 17 makes it true; a false result from S leads to V().
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Example: a query value of "  pizza " is trimmed, so the label ends in «
                    // pizza ».
                    val text = "Voir tous les résultats pour « ${(queryState.value as String).trim()} »"
                    val color = SearchScreensKt.colorDivider
                    val fontSize = kg.u_2.q(14)
                    val fontWeight = e3.k_2.f
                    val modifier = w.e2_2.d(p1.n_2.a, 1.0f)
                    val content = this.content
                    val contentChanged = composer.f(content)
                    var onClick = composer.P()
                    // Only content is checked for a change; the new SearchResultsClick still
                    // captures the queryState and itemProvider objects held by this instance.
                    if (contentChanged || onClick === z0.j_2.a) {
                        onClick = SearchResultsClick(content, queryState, itemProvider, 3)
                        composer.m0(onClick)
                    }
                    w0.n8_2.b(
                        text,
                        w.c_2.A(q.o_2.l(modifier, false, null, null, onClick as we.a_2<*>, 15), 16, 14),
                        color,
                        fontSize,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597824,
                        0,
                        262056
                    )
                } else {
                    composer.V()
                }
                return ie.a0_2.a
            }

            else -> {
                val composer = second as z0.f0_2
                val changed = third as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Suggestions are read from the current SearchUiState each time this body runs
                    // and passed to ItemList2 without filtering, even when empty.
                    val items = (queryState.value as SearchUiState).suggestions
                    val content = this.content
                    val contentChanged = composer.f(content)
                    var onSelect = composer.P()
                    if (contentChanged || onSelect === z0.j_2.a) {
                        // The selection handler captures content and itemProvider and is rebuilt
                        // only when f(content) reports a change or P() returns z0.j_2.a.
                        onSelect = ItemSelectAction(9, content, itemProvider)
                        composer.m0(onSelect)
                    }
                    ListComponentsKt.ItemList2(items, onSelect as we.c_2<*, *>, composer, 0)
                } else {
                    composer.V()
                }
                return ie.a0_2.a
            }
        }
    }
}
