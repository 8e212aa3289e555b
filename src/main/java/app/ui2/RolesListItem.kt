/*
 * Draws a role filter and an import button as a function object whose kind picks the part. Kind 0
 * emits a row node with one selectable entry per ImportFilter value, each with a DeferredAction
 * click handler. Any other kind emits a button that calls viewModel.importAllSafe and is enabled
 * only while the state is not busy. Both kinds read rolesState.value cast to ImportUiState, so a
 * value of another type throws ClassCastException. Handlers are read through composer.P and
 * replaced through m0 when the change checks are true or P returns z0.j_2.a.
 */
package app.ui2

import app.compose.lambda.DispatchLambda
import app.core.DeferredAction
import app.profile.ImportFilter
import app.profile.ImportUiState
import app.profile.JobsViewModel
import app.profile.importAllSafe
import app.ui.AppColors
import z0.*

class RolesListItem(
    private val viewModel: JobsViewModel,
    private val rolesState: z0.k2_2,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as z0.f0_2
        val changed = changedArg as Int

        when (kind) {
            0 -> {
                // The body runs only when composer.S returns true for bit 0 of changed and for the
                // test that changed masked with 0x11 is not 16. Otherwise V is called.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val arrangement = w.i_2.g(8)
                    val modifier = q.o_2.t(p1.n_2.a, q.o_2.s(composer), false)
                    val measurePolicy = w.z1_2.a(arrangement, p1.b_2.w, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = p1.a_2.c(modifier, composer)
                    val factory = p2.g_2.b

                    // Emit the row layout node
                    composer.f0()
                    // This S property, unlike the S method above, chooses between creating the
                    // node from factory with k and calling p0.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(measurePolicy, p2.g_2.f, composer)
                    z0.p_2.H(locals, p2.g_2.e, composer)
                    z0.p_2.H(keyHash, p2.g_2.g, composer)
                    z0.p_2.D(composer, p2.g_2.h)
                    z0.p_2.H(materialized, p2.g_2.d, composer)

                    // One selectable entry per role
                    composer.b0(1121517540)
                    // Entries follow ImportFilter declaration order. Since selected compares each
                    // option with the single filter value, at most one entry is marked.
                    for (option in ImportFilter.values()) {
                        val selected = (rolesState.value as ImportUiState).filter == option
                        // Using or instead of || makes both h(viewModel) and d(option.ordinal) run
                        // on every pass, so each entry's rebuild test always includes its own
                        // ordinal.
                        val invalid = composer.h(viewModel) or composer.d(option.ordinal)
                        var onClick = composer.P()
                        if (invalid || onClick === z0.j_2.a) {
                            onClick = DeferredAction(18, viewModel, option)
                            composer.m0(onClick)
                        }

                        // Each entry's content is a DispatchLambda over the option with code 11,
                        // passed through j1.l_2.d under one key shared by all entries.
                        w0.n0_2.b(
                            selected,
                            onClick as Function0<*>,
                            j1.l_2.d(
                                -675656441,
                                DispatchLambda(option, 11),
                                composer,
                            ),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                        )
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }

            else -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val invalid = composer.h(viewModel)
                    var onClick = composer.P()
                    if (invalid || onClick === z0.j_2.a) {
                        // The bound reference viewModel::importAllSafe is stored with m0 and used
                        // as onClick. A new reference is made only when h(viewModel) is true or P
                        // returned the marker.
                        val reference = viewModel::importAllSafe
                        composer.m0(reference)
                        onClick = reference
                    }

                    // For example, busy true passes enabled false, so this button cannot start
                    // another import until the state's busy flag is false again.
                    val enabled = !(rolesState.value as ImportUiState).busy
                    val colors = w0.v_2.a(AppColors.OutlineColor, 0L, composer, 14)

                    // The button's content is a ListItemLambda with code 2 that receives the same
                    // rolesState the enabled flag reads.
                    w0.p_2.b(
                        onClick as Function0<*>,
                        w.e2_2.d(p1.n_2.a, 1.0f),
                        enabled,
                        null,
                        colors,
                        null,
                        null,
                        null,
                        j1.l_2.d(
                            1182801537,
                            ListItemLambda(rolesState, 2),
                            composer,
                        ),
                        composer,
                        805306416,
                        488,
                    )
                } else {
                    composer.V()
                }
            }
        }

        return Unit
    }
}
