/*
 * Picks one of thirty Compose content branches from the constructor `id` (0 through 28, with every
 * other value going to `else`) and runs it against the composer passed in. Each branch casts
 * `scope`, `composerArg` and `changedArg` to its own types. Most branches mask the `changed` bits
 * and pass them to `composer.S`: a true result runs the branch's content calls, a false one runs
 * `composer.V()` instead. Branches 16, 19 and 27 first fold a `composer.f` result on their scope
 * into those bits. Branches 20, 24 and 26 build layout nodes through one fixed sequence of
 * composer calls, and every branch returns `Unit`.
 */
package app.ui2

import android.graphics.ColorMatrixColorFilter
import app.ui.AppColors
import app.ui.HomeComponents
import app.theme.AppTypography
import app.theme.Palette
import z0.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import n2.b
import w.b

/**
 * Composable content lambdas for texts, buttons, list items and cards; [id] selects which one runs.
 */
class ContentLambda3(@JvmField val id: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each cast uses `as`, so an argument of the wrong type throws a cast exception instead of
     * being skipped. The expected scope type differs by branch: `w.x_2`, `y.b_2`, `w.b2_2`,
     * `w0.y6_2`, `n.e0_2` or a plain `String`. `changedArg` must be a non-null `Int` in every
     * branch that reads it.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Read once, before the dispatch, and used as the starting modifier that branches 2, 15,
        // 16, 19, 20, 21, 24, 26 and `else` chain their size, padding and shape calls onto.
        val modifier = p1.n_2.a
        // Any `id` outside 0–28, negative values included, falls to `else`, which requires a
        // `y.b_2` scope.
        when (id) {
            0 -> {
                scope as w.x_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                // The second argument is true unless bits 0 and 4 of `changed` read exactly as 16.
                // For example, `changed` = 16 gives `16 and 0x11` = 16, so false is passed;
                // `changed` = 17 gives 17, so true is passed; `changed` = 0 gives 0, also true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    w0.n8_2.b("Aucun signalement.", null, AppColors.secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 390, 0, 262138)
                } else {
                    // This is the only call made when `composer.S` returns false, so no text call
                    // happens on that path. The same if/else shape repeats in every branch that
                    // tests `changed`.
                    composer.V()
                }
            }
            1 -> {
                scope as y.b_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Hands the section content lambda held in `ProfileLambdas.sectionContent` to
                    // `ProfileScreens.section`, with a null first argument and a constant 48.
                    ProfileScreens.section(null, ProfileLambdas.sectionContent, composer, 48)
                } else {
                    composer.V()
                }
            }
            2 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Three calls in a row: the result of `u0.d_2.h()` with flags 48 and 12, then
                    // `w.c_2.g` with an 8f `w.e2_2.q` modifier, then the label. Reordering them
                    // changes the order in which they reach the composer.
                    w0.g3_2.b(u0.d_2.h(), null, null, 0L, composer, 48, 12)
                    w.c_2.g(w.e2_2.q(modifier, 8f), composer)
                    w0.n8_2.b("Nommer un admin", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 262142)
                } else {
                    composer.V()
                }
            }
            3 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 3 through 8, 17 and 18 differ only in the string they pass. Ids 6 and 18
                    // pass the identical string and arguments.
                    w0.n8_2.b("Fermer", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 262142)
                } else {
                    composer.V()
                }
            }
            4 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    w0.n8_2.b("Ajouter une diapositive", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 6, 0, 262142)
                } else {
                    composer.V()
                }
            }
            5 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    w0.n8_2.b("Enregistrer", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 262142)
                } else {
                    composer.V()
                }
            }
            6 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    w0.n8_2.b("Annuler", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 262142)
                } else {
                    composer.V()
                }
            }
            7 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    w0.n8_2.b("Remettre les textes d'origine", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.V()
                }
            }
            8 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    w0.n8_2.b("Diapositives propos\u00e9es", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.V()
                }
            }
            9 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val typography: w0.y8 = AppTypography.typography
                    val weight = e3.k_2.f
                    // The only text branch in 9–15 that passes a colour (`Palette.buttonText`),
                    // which is why its two integer flags differ from branches 10, 12 and 13. Those
                    // branches pass the same `e3.q_2.a` argument but no colour.
                    w0.n8_2.b("Suivre ce paiement", null, Palette.buttonText, 0L, weight, e3.q_2.a, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 14156166, 0, 261946)
                } else {
                    composer.V()
                }
            }
            10 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val typography: w0.y8 = AppTypography.typography
                    // Passes weight `e3.k_2.e`, while id 12 passes `e3.k_2.f` with otherwise
                    // matching flags 14155782 and 261950. Swapping the weight object alone keeps
                    // the flags valid.
                    w0.n8_2.b("Changer d\u2019image", null, 0L, 0L, e3.k_2.e, e3.q_2.a, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 14155782, 0, 261950)
                } else {
                    composer.V()
                }
            }
            11 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val typography: w0.y8 = AppTypography.typography
                    // Passes no weight, only `e3.q_2.a`, so its flags (12582918, 262014) differ
                    // from the branches that also pass a weight. Id 14 uses the same pair.
                    w0.n8_2.b("Retirer", null, 0L, 0L, null, e3.q_2.a, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 12582918, 0, 262014)
                } else {
                    composer.V()
                }
            }
            12 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val typography: w0.y8 = AppTypography.typography
                    w0.n8_2.b("Importer", null, 0L, 0L, e3.k_2.f, e3.q_2.a, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 14155782, 0, 261950)
                } else {
                    composer.V()
                }
            }
            13 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val typography: w0.y8 = AppTypography.typography
                    w0.n8_2.b("R\u00e9essayer", null, 0L, 0L, e3.k_2.e, e3.q_2.a, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 14155782, 0, 261950)
                } else {
                    composer.V()
                }
            }
            14 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val typography: w0.y8 = AppTypography.typography
                    w0.n8_2.b("Je pr\u00e9f\u00e8re envoyer l\u2019argent moi-m\u00eame", null, 0L, 0L, null,
                            e3.q_2.a, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 12582918, 0, 262014)
                } else {
                    composer.V()
                }
            }
            15 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Passes `Icons.Outlined.ContentCopy` with a 16f size modifier from
                    // `w.e2_2.m`. A 6f `w.e2_2.q` modifier goes to `w.c_2.g` before the "Copier"
                    // label, so the icon, the gap and the text are issued in that order.
                    w0.g3_2.b(Icons.Outlined.ContentCopy, null, w.e2_2.m(modifier, 16f), 0L, composer, 432, 8)
                    w.c_2.g(w.e2_2.q(modifier, 6f), composer)
                    val typography: w0.y8 = AppTypography.typography
                    w0.n8_2.b("Copier", null, 0L, 0L, e3.k_2.e, e3.q_2.a, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 14155782, 0, 261950)
                } else {
                    composer.V()
                }
            }
            16 -> {
                // This branch's scope is a `w0.y6_2` value rather than a layout scope, and it is
                // forwarded to `w0.j7_2.c` as its first argument.
                val data = scope as w0.y6_2
                val composer = composerArg as z0.f0_2
                var changed = changedArg as Int
                // Bits 1–2 of `changed` are filled only when the caller left them at 0. The branch
                // then sets 4 if `composer.f(data)` is true and 2 otherwise, and keeps
                // caller-supplied bits untouched.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(data)) 4 else 2)
                }
                // Uses the mask 0x13 and compares with 18, so bit 1 now counts as well as bits 0
                // and 4. For example, `changed` = 0x10 with `f` false becomes 0x12, and `0x12 and
                // 0x13` = 18, so false is passed; with `f` true it becomes 0x14, the masked value
                // is 16, and true is passed.
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val containerColor = w1.a0_2.d(4278851112L)
                    val contentColor = w1.r_2.c
                    val actionColor = AppColors.actionColor
                    val shape = e0.e_2.b(14f)
                    // The flag argument keeps only bits 1–3 of the folded `changed` (`and 0xe`)
                    // and ORs in a fixed constant. Changing which arguments are passed requires
                    // changing that constant and the trailing 388 together.
                    w0.j7_2.c(data, w.c_2.z(modifier, 16f), shape, containerColor, contentColor, actionColor, 0L, 0L,
                            composer, (changed and 0xe) or 0x1b6030, 388)
                } else {
                    composer.V()
                }
            }
            17 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    w0.n8_2.b("Envoyer", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 262142)
                } else {
                    composer.V()
                }
            }
            18 -> {
                scope as w.b2_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    w0.n8_2.b("Annuler", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 262142)
                } else {
                    composer.V()
                }
            }
            19 -> {
                val data = scope as w0.y6_2
                val composer = composerArg as z0.f0_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(data)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val containerColor = w1.a0_2.d(4278851112L)
                    val contentColor = w1.r_2.c
                    val shape = e0.e_2.b(14f)
                    // Same call as id 16 except that `0L` replaces `actionColor`. The constant
                    // changes to 0x36030 and the trailing value to 452 to match that argument
                    // list.
                    w0.j7_2.c(data, w.c_2.z(modifier, 16f), shape, containerColor, contentColor, 0L, 0L, 0L,
                            composer, (changed and 0xe) or 0x36030, 452)
                } else {
                    composer.V()
                }
            }
            20 -> {
                // No `changed` check and no `composer.V()` path: the whole row is issued every
                // time this branch runs. Id 21 has the same shape.
                scope as n.e0_2
                val composer = composerArg as z0.f0_2
                val alignment = p1.b_2.x
                val spacing = 8f
                val arrangement = w.i_2.g(spacing)
                // The full-width modifier from `w.e2_2.d(modifier, 1.0f)` is clipped with a 10f
                // `e0.e_2.b` shape before the background is applied. A second argument of 8f
                // (`spacing`) goes to `w.c_2.A` together with 12f.
                val clipped = t1.g_2.b(w.e2_2.d(modifier, 1.0f), e0.e_2.b(10f))
                val background = w1.a0_2.d(4293458677L)
                val rectangle = w1.a0_2.b
                val rowModifier = w.c_2.A(q.o_2.f(clipped, background, rectangle), 12f, spacing)
                // `spacing` feeds both `w.i_2.g` here and the 8f size of the small element below,
                // so changing it moves both at once.
                val measurePolicy = w.z1_2.a(arrangement, alignment, composer, 54)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val nodeModifier = p1.a_2.c(rowModifier, composer)
                val constructor = p2.g_2.b
                // Opens a node: `composer.f0()` is followed by `k(constructor)` or `p0()`, chosen
                // by `composer.S`. Then come four `H` calls and one `D` call with the `p2.g_2`
                // keys in a fixed order, and `composer.p(true)` closes the branch. Branches 24 and
                // 26 repeat the same order.
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                z0.p_2.H(measurePolicy, p2.g_2.f, composer)
                z0.p_2.H(localMap, p2.g_2.e, composer)
                z0.p_2.H(keyHash, p2.g_2.g, composer)
                z0.p_2.D(composer, p2.g_2.h)
                z0.p_2.H(nodeModifier, p2.g_2.d, composer)
                // A small element sized by `spacing` (8f) and shaped with `e0.e_2.a` is filled
                // with the same colour value used for the label text on the next lines.
                w.o_2.a(q.o_2.f(t1.g_2.b(w.e2_2.m(modifier, spacing), e0.e_2.a), w1.a0_2.d(4279201366L), rectangle), composer, 0)
                val textColor = w1.a0_2.d(4279201366L)
                val fontSize = kg.u_2.q(12)
                val weight = e3.k_2.e
                val typography: w0.y8 = AppTypography.typography
                w0.n8_2.b("Visible comme disponible dans les r\u00e9sultats", null, textColor, fontSize, weight, e3.q_2.a, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 261930)
                // Closes the node opened by `composer.f0()` above. Any child added to this row
                // must be issued before this call.
                composer.p(true)
            }
            21 -> {
                scope as n.e0_2
                val composer = composerArg as z0.f0_2
                // Draws a single 6f element with `e0.e_2.a` and `Palette.indicator`. As in id 20,
                // `changedArg` is never read here.
                w.o_2.a(q.o_2.f(t1.g_2.b(w.e2_2.m(modifier, 6f), e0.e_2.a), Palette.indicator, w1.a0_2.b), composer, 0)
            }
            22 -> {
                scope as y.b_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Ids 22 and 23 differ only in the title and subtitle strings passed to
                    // `PharmacyUi.sectionHeader`.
                    PharmacyUi.sectionHeader("Aussi ouvertes en ce moment",
                            "Pharmacies de nuit et 24 h/24 \u00b7 les plus proches d'abord", composer, 54)
                } else {
                    composer.V()
                }
            }
            23 -> {
                scope as y.b_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    PharmacyUi.sectionHeader("Urgences & h\u00f4pitaux", "Les plus accessibles d'ici", composer, 54)
                } else {
                    composer.V()
                }
            }
            24 -> {
                scope as y.b_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The box fills the width through `w.e2_2.d(modifier, 1.0f)` and then gets 24f
                    // from `w.c_2.z`, before the same node sequence used in id 20 runs.
                    val boxModifier = w.c_2.z(w.e2_2.d(modifier, 1.0f), 24f)
                    val measurePolicy = w.o_2.d(p1.b_2.e, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val nodeModifier = p1.a_2.c(boxModifier, composer)
                    val constructor = p2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(measurePolicy, p2.g_2.f, composer)
                    z0.p_2.H(localMap, p2.g_2.e, composer)
                    z0.p_2.H(keyHash, p2.g_2.g, composer)
                    z0.p_2.D(composer, p2.g_2.h)
                    z0.p_2.H(nodeModifier, p2.g_2.d, composer)
                    val indicatorColor = PharmacyUi.accentColor
                    // Passes a 28f size modifier, `PharmacyUi.accentColor` and 2f to `w0.d5_2.a`.
                    // It is the only child placed inside the box before `composer.p(true)`.
                    w0.d5_2.a(w.e2_2.m(modifier, 28f), indicatorColor, 2f, 0L, 0, 0.0f, composer, 438, 56)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            25 -> {
                scope as w.x_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Every element of `HelpScreens.faqItems` must be a `Pair` whose `first` and
                    // `second` are both `String`, otherwise a cast throws midway through the list.
                    // An empty list makes no `faqItem` calls.
                    for (entry in HelpScreens.faqItems as List<Pair<*, *>>) {
                        HelpScreens.faqItem(entry.first as String, entry.second as String, composer, 0)
                    }
                } else {
                    composer.V()
                }
            }
            26 -> {
                scope as y.b_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                // These two values are computed before the call and passed to `composer.S` with
                // the same meaning as the inline expressions in other branches.
                val shouldRender = (changed and 0x11) != 16
                val skipBit = changed and 1
                val applier: p2.e2_2 = composer.a_3
                if (composer.S(skipBit, shouldRender)) {
                    val verticalArrangement = w.i_2.c
                    val startAlignment = p1.b_2.z
                    val columnPolicy = w.u_2.a(verticalArrangement, startAlignment, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val columnModifier = p1.a_2.c(modifier, composer)
                    val constructor = p2.g_2.b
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
                    val keyHashBlock = p2.g_2.h
                    z0.p_2.D(composer, keyHashBlock)
                    val setModifier = p2.g_2.d
                    z0.p_2.H(columnModifier, setModifier, composer)
                    // The title is issued inside the outer column, before the inner column is
                    // opened, so it sits above the cards.
                    HomeComponents.sectionTitle(6, 30, "Pr\u00e8s de vous", null, null, composer)
                    // The inner column starts from the shared base `modifier`, not from the outer
                    // one, and uses 12f spacing from `w.i_2.g` with the same start alignment.
                    val paddedModifier = w.c_2.B(modifier, 20f, 0.0f, 2)
                    val itemsPolicy = w.u_2.a(w.i_2.g(12f), startAlignment, composer, 6)
                    val itemsKeyHash = composer.T.hashCode()
                    val itemsLocalMap = composer.l()
                    val itemsModifier = p1.a_2.c(paddedModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(itemsPolicy, setMeasurePolicy, composer)
                    z0.p_2.H(itemsLocalMap, setLocalMap, composer)
                    // For the inner node, `itemsKeyHash` and the two key objects pass through
                    // `q.n_2.r` in one call, where the outer node made separate `H` and `D` calls.
                    // The argument order must stay as shown.
                    q.n_2.r(itemsKeyHash, composer, setKeyHash, composer, keyHashBlock)
                    z0.p_2.H(itemsModifier, setModifier, composer)
                    // Passes a fixed integer to `composer.b0` immediately before the loop. Keep it
                    // paired with the loop it precedes.
                    composer.b0(1378780453)
                    // Always three `placeholderCard` calls. The loop index is not used, so every
                    // card gets the same arguments.
                    for (index in 0 until 3) {
                        HomeComponents.placeholderCard(null, composer, 0)
                    }
                    // Runs after the loop with the arguments false, true, true. It is the last
                    // call on this path, where ids 20 and 24 end with `composer.p(true)`.
                    ue.a_2.n(composer, false, true, true)
                } else {
                    composer.V()
                }
            }
            27 -> {
                // Here the scope is the image URL string itself. It is folded into `changed`
                // through `composer.f(url)` exactly as in ids 16 and 19.
                val url = scope as String
                val composer = composerArg as z0.f0_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(url)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val model: Any? = HomeComponents.imageModel(url)
                    // Identity color matrix with red, green and blue scaled to 0.88
                    val matrix = floatArrayOf(1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f,
                            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)
                    // A 4×5 row-major colour matrix keeps its diagonal at indices 0, 6, 12 and 18
                    // (row r, column r sits at r·5+r). With a red value of 200 the output red is
                    // 200 × 0.88 = 176; alpha stays at scale 1 and the offset column (4, 9, 14,
                    // 19) stays 0.
                    matrix[0] = 0.88f
                    matrix[6] = 0.88f
                    matrix[12] = 0.88f
                    matrix[18] = 1.0f
                    // The Android `ColorMatrixColorFilter` is built from `matrix` first. The same
                    // array is then assigned to the wrapper's `b`, so both refer to the values set
                    // just above.
                    val colorFilter = w1.t_2(ColorMatrixColorFilter(matrix))
                    colorFilter.b = matrix
                    // Passes the model from `HomeComponents.imageModel(url)`, `w.e2_2.c` and
                    // `n2.h_2.a` along with the filter, and no other caller state.
                    o6.l_2.b(model, null, w.e2_2.c, null, n2.h_2.a, colorFilter, composer, 1573296, 3768)
                } else {
                    composer.V()
                }
            }
            28 -> {
                scope as y.b_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Passes "Nouveau" with flag 6 to `Badges.label`.
                    Badges.label("Nouveau", composer, 6)
                } else {
                    composer.V()
                }
            }
            else -> {
                // Reached by every unmatched `id`. It issues a single `w.c_2.g` call with a 24f
                // `w.e2_2.f` modifier, so an unexpected `id` produces this output instead of
                // failing.
                scope as y.b_2
                val composer = composerArg as z0.f0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    w.c_2.g(w.e2_2.f(modifier, 24f), composer)
                } else {
                    composer.V()
                }
            }
        }
        // Every branch ends here, so the result is `Unit` whatever the `id` or the path taken.
        return Unit
    }
}
