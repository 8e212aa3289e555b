/*
 * Composes one of three blocks selected by variant, each reading profileState.value as a different
 * state type. Variant 0 shows a clickable text label built from the discover total that runs
 * onAction. Variant 1 derives a hero image URL from the home config and hands it with onAction to
 * relayPanel. Any other variant shows ItemList with a title and body chosen from the jobs state.
 * Each branch composes only when its flags check passes and otherwise calls V.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.theme.AppColors as ComponentColors
import app.directory2.HomeConfig
import app.directory2.heroImageUrl
import app.profile.DiscoverUiState
import app.profile.HomeUiState
import app.util.StringUtils
import z0.*

class ItemListContent2(
    val onAction: Function0<Unit>,
    val profileState: MutableState<*>,
    val variant: Int,
) : Function3<y.b_2, z0.f0_2, Int, Unit> {
    override fun invoke(scope: y.b_2, composer: z0.f0_2, flags: Int) {
        val emptyValue = z0.j_2.a
        // profileState must hold the type each branch casts to (DiscoverUiState, HomeUiState or
        // JobsUi); any other pairing throws ClassCastException at the cast.
        when (variant) {
            0 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val label = StringUtils.join(
                        (profileState.value as DiscoverUiState).total,
                        "Voir les ",
                        " professionnels",
                    )
                    val textColor = w1.r_2.c
                    val fontSize = kg.u_2.q(14)
                    val fontWeight = e3.k_2.f
                    val inset = 14f
                    val buttonModifier = q.o_2.f(
                        t1.g_2.b(
                            w.c_2.D(w.e2_2.d(w.c_2.B(p1.n_2.a, inset, 0f, 2), 1f), 0f, 6f, 0f, 0f, 13),
                            e0.e_2.b(inset),
                        ),
                        ComponentColors.accent,
                        w1.a0_2.b,
                    )
                    // onClick is replaced when the check on onAction reports true or when the
                    // stored value is the same object as emptyValue; otherwise the stored lambda
                    // is reused.
                    val changed = composer.f(onAction)
                    var onClick = composer.P()
                    if (changed || onClick === emptyValue) {
                        onClick = { onAction.invoke() }
                        composer.m0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickModifier = q.o_2.l(buttonModifier, false, null, null, onClick as () -> Unit, 15)
                    w0.n8_2.b(
                        label, w.c_2.B(clickModifier, 0f, inset, 1), textColor, fontSize, fontWeight, null, 0L,
                        null, l3.k_2(3), 0L, 0, false, 0, 0, null, composer, 1597824, 0, 261032,
                    )
                } else {
                    composer.V()
                }
            }
            1 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // The URL is recomputed only when heroImages changes or nothing is stored yet,
                    // so heroImageUrl does not rerun on every pass.
                    val changed = composer.f((profileState.value as HomeUiState).homeConfig.heroImages)
                    var image = composer.P()
                    if (changed || image === emptyValue) {
                        val defaults = HomeConfig.defaultHeroImages
                        image = heroImageUrl((profileState.value as HomeUiState).homeConfig.heroImages)
                        composer.m0(image)
                    }
                    relayPanel(0, image as String, onAction, composer)
                } else {
                    composer.V()
                }
            }
            else -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // A totalCount of zero selects the no-offer text that lists the cities; for
                    // example, cities [X, Y] give a body ending in "X, Y.". A non-zero count
                    // selects the no-match text that suggests another word or fewer filters.
                    val empty = (profileState.value as JobsUi).totalCount() == 0
                    ItemList(
                        title = if (empty) "Pas d'offre pour l'instant" else "Aucune offre ne correspond",
                        body = if (empty) {
                            "Vous serez prévenu dès qu'une offre arrive à ${
                                (profileState.value as JobsUi).cities.joinToString(", ")
                            }."
                        } else {
                            "Essayez un autre mot ou retirez un filtre."
                        },
                        onAction = onAction,
                        composer = composer,
                        flags = 0,
                    )
                } else {
                    composer.V()
                }
            }
        }
    }
}
