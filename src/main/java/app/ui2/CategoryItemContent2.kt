/*
 * Renders one of two blocks from a state holder, picked by kind, which the chosen constructor
 * sets. Kind 0 draws a padded column with the "Dans le même secteur" heading above a horizontally
 * scrolled row, holding one category chip per (category, count) pair from a CategoryListState.
 * Tapping a chip hands that category to onSelect. Kind 1 draws a column with a 16f spacer above
 * the results section of a SearchResultsUiState, passing onSelect through unchanged. When the
 * changed-flag test fails, either block only calls composer.V().
 */
package app.ui2

import app.profile.CategoryListState
import app.profile.SearchResultsUiState
import app.ui.AppColors
import app.theme.AppTypography
import com.evletia.annuairepro242.data.model.CategoryUiModel
import z0.*

class CategoryItemContent2 : Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    val onSelect: Function1<Any?, Any?>
    val state: z0.v0_2

    // Parameter order alone picks the block: callback first gives kind 1, the search-results
    // column.
    constructor(onSelect: Function1<Any?, Any?>, state: z0.v0_2) {
        kind = 1
        this.onSelect = onSelect
        this.state = state
    }

    // State first gives kind 0, the category chip row.
    constructor(state: z0.v0_2, onSelect: Function1<Any?, Any?>) {
        kind = 0
        this.state = state
        this.onSelect = onSelect
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = composerValue as z0.f0_2
                val changed = changedValue as Int
                // The test uses the low bit of changed and whether changed and 0x11 differs from
                // 16. For example, changed 16 gives 16, so the second argument is false, while
                // changed 17 gives 17, so it is true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = p1.n_2.a
                    // Only the second of the four padding values, 14f, is non-zero, and the same
                    // 8f spacing is reused for the row below.
                    val padded = w.c_2.D(modifier, 0.0f, 14f, 0.0f, 0.0f, 13)
                    val spacing = 8f
                    val columnPolicy = w.u_2.a(w.i_2.g(spacing), p1.b_2.z, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(padded, composer)
                    val constructor = p2.g_2.b
                    // The node goes through k(constructor) or p0 depending on the composer's S
                    // field. Then the setters run in a fixed order: measure policy, local map, key
                    // hash, node, modifier. The row below repeats this pattern, with q.n_2.r
                    // taking the key-hash and node steps.
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    z0.p_2.H(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = p2.g_2.e
                    z0.p_2.H(localMap, setLocalMap, composer)
                    val setKeyHash = p2.g_2.g
                    z0.p_2.H(keyHash, setKeyHash, composer)
                    val setNode = p2.g_2.h
                    z0.p_2.D(composer, setNode)
                    val setModifier = p2.g_2.d
                    z0.p_2.H(materialized, setModifier, composer)
                    val color = AppColors.secondaryText
                    val fontSize = kg.u_2.q(14)
                    val weight = e3.k_2.t
                    val typography = AppTypography.typography
                    w0.n8_2.b("Dans le m\u00eame secteur", null, color, fontSize, weight, e3.q_2.a, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 1597446, 0, 261930)
                    // The row's modifier starts from the bare modifier, not the padded one, so the
                    // 14f padding applies to the column only.
                    val scrollModifier = q.o_2.t(modifier, q.o_2.s(composer), false)
                    val rowPolicy = w.z1_2.a(w.i_2.g(spacing), p1.b_2.w, composer, 6)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowModifier = p1.a_2.c(scrollModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(rowPolicy, setMeasurePolicy, composer)
                    z0.p_2.H(rowLocalMap, setLocalMap, composer)
                    q.n_2.r(rowKeyHash, composer, setKeyHash, composer, setNode)
                    z0.p_2.H(rowModifier, setModifier, composer)
                    composer.b0(-1645269366)
                    // Every entry must be a Pair of a CategoryUiModel and a Number, or the casts
                    // throw; an empty list leaves the row without chips.
                    for (entry in (state.value as CategoryListState).categoryCounts as List<Pair<*, *>>) {
                        val category = entry.first as CategoryUiModel
                        val count = (entry.second as Number).toInt()
                        // For a category named "Santé" with count 3, the label reads "Santé · 3".
                        val label = "${category.name} \u00b7 $count"
                        // A new click lambda is built and stored through m0 only when
                        // composer.f(onSelect) or composer.h(category) is true, or composer.P()
                        // returns the sentinel z0.j_2.a. Otherwise the value from P is reused.
                        val invalid = composer.f(onSelect) or composer.h(category)
                        var onClick = composer.P()
                        if (invalid || onClick === z0.j_2.a) {
                            onClick = CategoryClickLambda(onSelect, category, 0)
                            composer.m0(onClick)
                        }
                        HomeComponents.categoryChip(48, 4, null, label, onClick as Function0<Any?>, composer, false)
                    }
                    ue.a_2.n(composer, false, true, true)
                } else {
                    composer.V()
                }
                Unit
            }

            else -> {
                val composer = composerValue as z0.f0_2
                val changed = changedValue as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = w.u_2.a(w.i_2.c, p1.b_2.z, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = p1.n_2.a
                    val materialized = p1.a_2.c(modifier, composer)
                    val constructor = p2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(columnPolicy, p2.g_2.f, composer)
                    z0.p_2.H(localMap, p2.g_2.e, composer)
                    z0.p_2.H(keyHash, p2.g_2.g, composer)
                    z0.p_2.D(composer, p2.g_2.h)
                    z0.p_2.H(materialized, p2.g_2.d, composer)
                    // The 16f spacer sits above the results section and is the column's only other
                    // child.
                    w.c_2.g(w.e2_2.f(modifier, 16f), composer)
                    HomeComponents.resultsSection((state.value as SearchResultsUiState).results, onSelect, composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }
}
