/*
 * Draws the administrators card as a three-argument function object whose itemKind picks its role.
 * Kind 0 wraps a fresh instance with itemKind 1 and passes it to ProfileScreens.showContentBox.
 * Any other kind shows the titled explanation and a button. The button's click handler is an
 * ActionLambda with code 11 over store, state and navigator, and it is kept in the composer's
 * remembered value between calls.
 */
package app.ui2

import app.profile.AdminUiState
import app.profile.DashboardViewModel2
import app.ui.AppColors
import app.ui.lambda.ActionLambda

/** "Administrateurs" card: title, explanation and a button. */
class AdminPermissionsItem(
    private val store: AdminUiState,
    private val state: DashboardViewModel2,
    private val navigator: z0.v0_2,
    private val itemKind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Casts composerArg to z0.f0_2 and changedArg to Int, so an argument of any other type throws
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as z0.f0_2
        val changed = changedArg as Int

        when (itemKind) {
            0 -> {
                // Lazy list item: wraps the card content built by kind 1
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // The nested instance uses itemKind 1, which falls to the else branch below,
                    // so the box's content is the card body.
                    ProfileScreens.showContentBox(
                        null,
                        j1.l_2.d(
                            -1185553101,
                            AdminPermissionsItem(store, state, navigator, 1),
                            composer,
                        ),
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Work is skipped only when changed masked with 0x11 equals 16 and the composer is
                // skipping. For example, changed 16 with skipping true jumps to skipToGroupEnd,
                // while changed 17 or 0 always draws.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    ProfileScreens.showTitledText(
                        "Administrateurs",
                        "Le super-administrateur a tous les droits et peut nommer d'autres admins. Un admin n'a que les droits coch\u00e9s.",
                        composer,
                        54,
                        0,
                    )

                    val colors = w0.v_2.a(AppColors.OutlineColor, 0L, composer, 14)
                    val shape = e0.e_2.b(999)

                    // Remembered click handler, recreated when store or state change
                    val invalid = composer.changedInstance(store) or composer.changedInstance(state)
                    var onClick = composer.rememberedValue()
                    // Using or rather than || runs both changedInstance checks every time. The
                    // handler is rebuilt when either check reports a new instance or when the
                    // remembered value is the z0.j_2.a marker.
                    if (invalid || onClick === z0.j_2.a) {
                        onClick = ActionLambda(store, state, navigator, 11)
                        composer.updateRememberedValue(onClick)
                    }

                    w0.p_2.b(
                        onClick as Function0<*>,
                        null,
                        false,
                        shape,
                        colors,
                        null,
                        null,
                        null,
                        AboutScreenKt.contentLambda107,
                        composer,
                        805306368,
                        486,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        return Unit
    }
}
