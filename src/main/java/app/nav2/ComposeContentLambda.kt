/*
 * Renders one of three composable bodies from a single two-argument entry point, picked by kind.
 * Each body reads its inputs from the five untyped slots, whose meaning changes per kind, and
 * always returns Unit. Bodies 0 and 2 cache callback objects in the composer: they read a stored
 * value with P(), rebuild it when an input check reports a change or the read equals the sentinel
 * z0.j_2.a, and store the new one with m0. Body 1 emits a column node and a row node by hand, in a
 * fixed order of calls to the composer.
 */
package app.nav2

import app.compose.lambda.r0
import w0.f1_2
import w0.m1_2
import w0.n8_2
import app.pipeline.p2_2
import app.pipeline.q2_2
import w0.s5_2
import app.pipeline.y1_2
import z0.f0_2
import z0.*
import w.b
import w.a

/**
 * Composable bodies merged into one Function2 host; [kind] selects the body.
 *  0: back stack entry content, wrapped in the entry's owners provider
 *  1: column with an optional title/actions row, followed by a divider
 *  else: date input content driven by a date picker state
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts composerArg to f0_2 and changedArg to Number before doing anything else.
     * If a slot holds a type other than the one its kind expects, the call fails with
     * ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = composerArg as f0_2
                val changed = (changedArg as Number).toInt()
                val tracker = second as TransitionEntryTracker
                val entry = first as h5.i_2
                // The body is skipped only when the low two bits of changed equal 2 and
                // composer.E() is also true; only composer.V() runs then. For example, changed = 6
                // gives 6 and 3 = 2.
                if ((changed and 3) == 2 && composer.E()) {
                    composer.V()
                } else {
                    // Kotlin's Boolean or does not short-circuit, so h runs for both entry and
                    // tracker on every pass. Replacing it with || would skip the tracker call
                    // whenever the entry call returns true.
                    val invalid = composer.h(entry) or composer.h(tracker)
                    val holder = fourth as n1.p_2
                    var effect = composer.P()
                    // The f0.j_2 object is rebuilt only on a reported change or a sentinel read;
                    // otherwise the earlier instance is reused.
                    if (invalid || effect === z0.j_2.a) {
                        effect = f0.j_2(holder, entry, tracker, 5)
                        composer.m0(effect)
                    }
                    z0.p_2.d(entry, effect as Function1<Any?, Any?>, composer)
                    // The inner lambda, keyed by -497631156, draws the fifth slot's scope content
                    // for this entry; the third slot is passed to kg.u_2.a alongside it.
                    kg.u_2.a(
                        entry,
                        third as m1.b_2,
                        j1.l_2.d(-497631156, EntryContentLambda(0, fifth as NavContentScope, entry), composer),
                        composer,
                        384,
                    )
                }
                Unit
            }

            1 -> {
                val composer = composerArg as f0_2
                val changed = (changedArg as Number).toInt()
                // A low-bit value of 2 makes shouldCompose false, and bit 0 is passed as forced;
                // both flags go to composer.S.
                val shouldCompose = (changed and 3) != 2
                val forced = changed and 1
                val applierNode: p2.e2_2 = composer.a_3
                if (composer.S(forced, shouldCompose)) {
                    val modifier = p1.n_2.a
                    val columnModifier = w.e2_2.d(modifier, 1.0F)
                    val titleContent = first as Function2<Any?, Any?, Any?>?
                    val actionsContent = second as Function2<Any?, Any?, Any?>?
                    val bodyContent = third as Function2<Any?, Any?, Any?>?
                    val colors = fourth as f1_2
                    val textStyle = fifth as r0

                    // Column node
                    val columnPolicy = w.u_2.a(w.i_2.c, p1.b_2.z, composer, 0)
                    val columnHash = z0.p_2.t(composer)
                    val columnLocals = composer.l()
                    val columnMaterialized = p1.a_2.c(columnModifier, composer)
                    val nodeFactory = p2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    z0.p_2.H(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = p2.g_2.e
                    z0.p_2.H(columnLocals, setLocals, composer)
                    val setHash = p2.g_2.g
                    if (composer.S || composer.P() != columnHash) {
                        ue.a_2.l(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = p2.g_2.d
                    z0.p_2.H(columnMaterialized, setModifier, composer)

                    // Row node holding the title and the actions
                    val arrangement: w.f_2 = if (titleContent != null && actionsContent != null) {
                        w.i_2.f
                    } else if (titleContent != null) {
                        w.i_2.a
                    } else {
                        w.i_2.b
                    }
                    val rowModifier = w.e2_2.d(modifier, 1.0F)
                    val rowPolicy = w.z1_2.a(arrangement, p1.b_2.x, composer, 48)
                    val rowHash = z0.p_2.t(composer)
                    val rowLocals = composer.l()
                    val rowMaterialized = p1.a_2.c(rowModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(rowPolicy, setMeasurePolicy, composer)
                    z0.p_2.H(rowLocals, setLocals, composer)
                    if (composer.S || composer.P() != rowHash) {
                        ue.a_2.l(rowHash, composer, rowHash, setHash)
                    }
                    z0.p_2.H(rowMaterialized, setModifier, composer)
                    if (titleContent != null) {
                        composer.b0(-516028300)
                        // The title lambda is wrapped so that it is drawn with textStyle through
                        // n8_2.a.
                        n8_2.a(textStyle, j1.l_2.d(-738208900, w0.e_2(2, titleContent), composer), composer, 48)
                        composer.p(false)
                    } else {
                        composer.b0(-515838022)
                        composer.p(false)
                    }
                    // Each branch opens a group with b0 under a different key. The p(false) shared
                    // after the branch closes whichever group was opened, which keeps b0 and p
                    // calls paired.
                    if (actionsContent == null) {
                        composer.b0(-515799087)
                    } else {
                        composer.b0(260455984)
                        actionsContent.invoke(composer, 0)
                    }
                    composer.p(false)
                    // This p(true) closes the row opened by f0 at 112; the one at 148 closes the
                    // column opened at 82, in reverse order.
                    composer.p(true)
                    // The w0.p_2.e call, given colors.x, runs when any of title, actions or body
                    // is non-null.
                    if (bodyContent == null && titleContent == null && actionsContent == null) {
                        composer.b0(-250277930)
                        composer.p(false)
                    } else {
                        composer.b0(-250360576)
                        w0.p_2.e(null, 0.0F, colors.x, composer, 0, 3)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }

            else -> {
                val composer = composerArg as f0_2
                val changed = (changedArg as Number).toInt()
                val state = first as q2_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val selectedMillis: Long? = state.b()
                    val displayedMonth = (state.e.value as x0.z_2).e
                    val mode = state.a()
                    // composer.f(state) is called once for each callback, so the two callbacks are
                    // cached and rebuilt independently of each other.
                    val selectionChanged = composer.f(state)
                    var onDateSelected = composer.P()
                    val empty = z0.j_2.a
                    if (selectionChanged || onDateSelected === empty) {
                        // The same y1_2 type is built with selector 1 here and selector 2 for the
                        // displayed-month callback below.
                        onDateSelected = y1_2(state, 1)
                        composer.m0(onDateSelected)
                    }
                    val onSelect = onDateSelected as Function1<Any?, Any?>
                    val displayChanged = composer.f(state)
                    var onDisplayedMonthChanged = composer.P()
                    if (displayChanged || onDisplayedMonthChanged === empty) {
                        onDisplayedMonthChanged = y1_2(state, 2)
                        composer.m0(onDisplayedMonthChanged)
                    }
                    // The selection, displayed month and mode are read from state on each pass and
                    // passed in together with both cached callbacks.
                    p2_2.k(
                        selectedMillis,
                        displayedMonth,
                        mode,
                        onSelect,
                        onDisplayedMonthChanged as Function1<Any?, Any?>,
                        second as x0.w_2,
                        state.a,
                        third as m1_2,
                        state.d.value as s5_2,
                        fourth as f1_2,
                        fifth as u1.t_2,
                        composer,
                        0,
                    )
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }
}
