/*
 * Draws the contents of the admin image settings cards from a HomeConfig, with kind choosing the
 * card. Kinds 2, 3 and 4 are outer wrappers: each calls showCard with a new ProfileCardContent of
 * kind 5, 1 or 0 as its body. Every card is therefore produced in two passes through this class.
 * Kind 0 is the talent banner, kind 1 a row with a title and the health banner switch plus its
 * images, and the remaining kind the header images with a daily or slideshow choice. Each image
 * list goes to showRoleSection with callbacks and viewModel. Handlers that call into viewModel are
 * remembered and rebuilt only when viewModel changes.
 */
package app.ui2

import app.directory2.HomeConfig
import app.ui.AppColors
import app.profile.AdminUiState
import app.profile.DashboardViewModel2
import app.profile.Item
import z0.*

/** Body of one image settings card; [kind] selects which one is rendered. */
class ProfileCardContent(
    val profile: HomeConfig,
    val callbacks: AdminUiState,
    val viewModel: DashboardViewModel2,
    val kind: Int,
) : we.f_2<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val composer = composerParam as z0.f0_2
        val changed = changedParam as Int
        when (kind) {
            // The body runs only when composer.S returns true for the low change bit and the 0x11
            // test; otherwise composer.V() is called. For example, changed = 0x10 gives false as
            // the second argument.
            0 -> if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                showTitledText(
                    "Bandeau « Votre talent mérite d’être vu »",
                    "Bas de l'accueil, invite à créer sa fiche. Une photo par jour ; tout retirer = dégradé bleu.",
                    composer, 54, 0,
                )
                // The talent images go to showRoleSection tagged Item.TALENT, with the same
                // callbacks and viewModel as the other cards.
                showRoleSection(profile.talentImages, Item.TALENT, callbacks, viewModel, composer, 48)
            } else {
                composer.V()
            }

            1 -> if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                // Row: title column (weight 1) followed by the switch
                val rowPolicy = w.z1_2.a(w.i_2.a, p1.b_2.x, composer, 48)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowModifier = p1.a_2.c(p1.n_2.a, composer)
                val nodeFactory = p2.g_2.b
                // The row opened here and the column opened below each get a policy, locals, key
                // hash and modifier in the same order. The two composer.f0() calls are balanced by
                // two composer.p(true) calls: one after the title, one after the switch.
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = p2.g_2.f
                z0.p_2.H(rowPolicy, setMeasurePolicy, composer)
                val setLocals = p2.g_2.e
                z0.p_2.H(rowLocals, setLocals, composer)
                val setKeyHash = p2.g_2.g
                z0.p_2.H(rowKeyHash, setKeyHash, composer)
                val setKeyHashIfNeeded = p2.g_2.h
                z0.p_2.D(composer, setKeyHashIfNeeded)
                val setModifier = p2.g_2.d
                z0.p_2.H(rowModifier, setModifier, composer)
                // This check sits in front of building the weight from the same 1.0f value.
                if (!(1.0f > 0.0)) {
                    x.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = w.j1_2(1.0f, true)
                val columnPolicy = w.u_2.a(w.i_2.c, p1.b_2.z, composer, 0)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnModifier = p1.a_2.c(weight, composer)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                z0.p_2.H(columnPolicy, setMeasurePolicy, composer)
                z0.p_2.H(columnLocals, setLocals, composer)
                q.n_2.r(columnKeyHash, composer, setKeyHash, composer, setKeyHashIfNeeded)
                z0.p_2.H(columnModifier, setModifier, composer)
                showTitledText("Bandeau Santé / pharmacies", null, composer, 6, 2)
                composer.p(true)
                // The switch shows showHealthBanner, and its change handler is
                // SettingChangeHandler with 1; the slider further down uses the same class with 6.
                val bannerEnabled = profile.showHealthBanner
                val viewModelChanged = composer.h(viewModel)
                var onCheckedChange = composer.P()
                // The handler is rebuilt only when composer.h(viewModel) is true or the remembered
                // slot is still empty; otherwise the stored one is reused.
                if (viewModelChanged || onCheckedChange === z0.j_2.a) {
                    onCheckedChange = SettingChangeHandler(viewModel, 1)
                    composer.m0(onCheckedChange)
                }
                w0.s7_2.a(bannerEnabled, onCheckedChange as we.c_2<Any?, Any?>, null, false, null, composer, 0, 124)
                composer.p(true)
                val fontSize = kg.u_2.q(12)
                w0.n8_2.b(
                    "Photos de fond du bandeau (jusqu'à 10) : une différente chaque jour. Retirez-les toutes pour revenir au bandeau vert sans photo.",
                    null, AppColors.BackgroundColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24960, 0, 262122,
                )
                // The health images go through the same showRoleSection call as the other cards,
                // tagged Item.HEALTH.
                showRoleSection(profile.healthImages, Item.HEALTH, callbacks, viewModel, composer, 48)
            } else {
                composer.V()
            }

            2 -> if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                // Kind 2 wraps the header images body (kind 5), kind 3 the health row (kind 1) and
                // kind 4 the talent banner (kind 0). Each wrapper passes its own fixed number to
                // j1.l_2.d.
                showCard(
                    null,
                    j1.l_2.d(725437198, ProfileCardContent(profile, callbacks, viewModel, 5), composer),
                    composer, 48,
                )
            } else {
                composer.V()
            }

            3 -> if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                showCard(
                    null,
                    j1.l_2.d(765924085, ProfileCardContent(profile, callbacks, viewModel, 1), composer),
                    composer, 48,
                )
            } else {
                composer.V()
            }

            4 -> if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                showCard(
                    null,
                    j1.l_2.d(1020313492, ProfileCardContent(profile, callbacks, viewModel, 0), composer),
                    composer, 48,
                )
            } else {
                composer.V()
            }

            else -> if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                showTitledText(
                    "Images de l'en-tête (fond bleu + recherche)",
                    "Jusqu'à 10 images. Les « photos d'origine » sont livrées avec l'app ; tout retirer = dégradé bleu.",
                    composer, 6, 0,
                )
                val configImage = profile.heroImages
                // intervalSec is read here but only used by the slideshow branch below, for the
                // text and the slider.
                val animationTime = profile.intervalSec
                val animationType = profile.heroMode
                showRoleSection(configImage, Item.HERO, callbacks, viewModel, composer, 48)
                val headingSize = kg.u_2.q(13)
                val textColor = AppColors.BackgroundColor
                w0.n8_2.b(
                    "Affichage", null, textColor, headingSize, e3.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597830, 0, 262058,
                )
                // Row holding the two display mode choices
                val rowPolicy = w.z1_2.a(w.i_2.g(8), p1.b_2.w, composer, 6)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowModifier = p1.a_2.c(p1.n_2.a, composer)
                val nodeFactory = p2.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                z0.p_2.H(rowPolicy, p2.g_2.f, composer)
                z0.p_2.H(rowLocals, p2.g_2.e, composer)
                z0.p_2.H(rowKeyHash, p2.g_2.g, composer)
                z0.p_2.D(composer, p2.g_2.h)
                z0.p_2.H(rowModifier, p2.g_2.d, composer)
                // Any heroMode other than "slideshow" marks the daily choice as selected, so
                // exactly one of the two choices is selected at any time.
                val dailySelected = animationType != "slideshow"
                val dailyChanged = composer.h(viewModel)
                var onDailyClick = composer.P()
                val emptySlot = z0.j_2.a
                if (dailyChanged || onDailyClick === emptySlot) {
                    // Both choices use SettingClickHandler with false, separated only by the
                    // number: 2 for daily, 3 for slideshow.
                    onDailyClick = SettingClickHandler(viewModel, 2, false)
                    composer.m0(onDailyClick)
                }
                w0.n0_2.b(
                    dailySelected, onDailyClick as we.a_2<Any?>, AdminLabels.dailyLabel, null, false, null, null, null, null,
                    composer, 384,
                )
                val slideshowSelected = animationType == "slideshow"
                val slideshowChanged = composer.h(viewModel)
                var onSlideshowClick = composer.P()
                if (slideshowChanged || onSlideshowClick === emptySlot) {
                    onSlideshowClick = SettingClickHandler(viewModel, 3, false)
                    composer.m0(onSlideshowClick)
                }
                w0.n0_2.b(
                    slideshowSelected, onSlideshowClick as we.a_2<Any?>, AdminLabels.slideshowLabel, null, false, null, null,
                    null, null, composer, 384,
                )
                composer.p(true)
                // Only slideshow mode shows the interval text and slider. Each branch calls
                // composer.b0 with its own number and ends with composer.p(false), keeping the two
                // branches apart.
                if (animationType == "slideshow") {
                    composer.b0(-774721317)
                    w0.n8_2.b(
                        "Défilement : toutes les $animationTime secondes", null, textColor, kg.u_2.q(13), null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122,
                    )
                    // For example, with intervalSec = 8 the text reads "toutes les 8 secondes" and
                    // the slider starts at 8.0, inside the 3 to 15 range passed with it.
                    val seconds = animationTime.toFloat()
                    val range = bf.d_2(3.0f, 15.0f)
                    val secondsChanged = composer.h(viewModel)
                    var onSecondsChange = composer.P()
                    if (secondsChanged || onSecondsChange === emptySlot) {
                        onSecondsChange = SettingChangeHandler(viewModel, 6)
                        composer.m0(onSecondsChange)
                    }
                    w0.s6_2.a(seconds, onSecondsChange as we.c_2<Any?, Any?>, null, false, range, 11, null, null, composer, 196608)
                    composer.p(false)
                } else {
                    composer.b0(-774344946)
                    w0.n8_2.b(
                        "Chaque jour, tous les utilisateurs voient l'image suivante (changement à minuit). Plus léger à charger.",
                        null, textColor, kg.u_2.q(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        24966, 0, 262122,
                    )
                    composer.p(false)
                }
            } else {
                composer.V()
            }
        }
        // The shared value is returned after the when, so every kind and every skipped branch
        // gives the same result.
        return ie.a0_2.a
    }
}
