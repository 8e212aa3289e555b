/*
 * Emits one small block of composable content each time invoke is called, and the index fixed at
 * construction picks which block. Indices 0 through 28 each have their own branch, and any other
 * value, negative ones included, reaches the final fallback branch. Each branch casts the receiver
 * to the scope type it expects and tests the flags through composerSlot.S. Depending on that test,
 * it either emits its spacing, text or icon calls or calls composerSlot.V and emits nothing. Apart
 * from index, nothing is kept between calls, so one instance can be invoked repeatedly.
 */
package app.ui2

import app.theme.AppTheme.mutedColor as mutedTextColor
import app.ui.AppColors
import app.theme.AppTypography
import z0.*

/** Composable content blocks of several screens, selected by [index]. */
class DirectoryContentLambda(val index: Int) : we.f_2<Any?, Any?, Any?, Any?> {

    // Both composer and changed are cast without checks of their own, so a composer of another
    // type or a changed that is not an Int throws before anything is emitted. A receiver of the
    // wrong type for the chosen index throws the same way inside its branch.
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        val composerSlot = composer as z0.f0_2
        val flags: Int = changed as Int
        // This base value is read once per call and handed to every size, padding and spacing call
        // below, so those calls all start from the same object.
        val modifier = p1.n_2.a
        when (index) {
            0 -> {
                val itemScope = receiver as y.b_2
                // The second argument is false only when bit 4 is set and bit 0 is clear. For
                // example, flags 16 gives 16 and 17 = 16, so false, while flags 0 or 17 gives
                // true. All branches except 23 use this same test.
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    // Branches 0, 1 and 19 make this identical call with 24f, so editing one of
                    // them leaves the other two as they are.
                    w.c_2.g(w.e2_2.f(modifier, 24f), composerSlot)
                } else {
                    // When the flag test is false, this branch calls composerSlot.V and none of
                    // the content calls above run.
                    composerSlot.V()
                }
            }
            1 -> {
                val itemScope = receiver as y.b_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    w.c_2.g(w.e2_2.f(modifier, 24f), composerSlot)
                } else {
                    composerSlot.V()
                }
            }
            2 -> {
                val itemScope = receiver as y.b_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    // Branches 2 to 5 differ only in the label string handed to HintText, and each
                    // passes 6 as the last argument.
                    HintText("POUR VOUS", composerSlot, 6)
                } else {
                    composerSlot.V()
                }
            }
            3 -> {
                val itemScope = receiver as y.b_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    HintText("ANNONCES RÉCENTES", composerSlot, 6)
                } else {
                    composerSlot.V()
                }
            }
            4 -> {
                val itemScope = receiver as y.b_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    HintText("ON CHERCHE UN PRO", composerSlot, 6)
                } else {
                    composerSlot.V()
                }
            }
            5 -> {
                val itemScope = receiver as y.b_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    HintText("DANS L'ANNUAIRE", composerSlot, 6)
                } else {
                    composerSlot.V()
                }
            }
            6 -> {
                val itemScope = receiver as y.b_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    // The other text sizes in this class come from kg.u_2.q with the integer 12,
                    // but this one comes from kg.u_2.p with the fractional 11.5.
                    val fontSize = kg.u_2.p(11.5)
                    val color = mutedTextColor
                    val horizontalPadding = 4f

                    // horizontalPadding fills both the second and fourth positions of w.c_2.D, so
                    // one edit changes both. The chain starts from p1.n_2.a directly, which is the
                    // same value held in modifier.
                    w0.n8_2.b(
                        "Offres publiques reprises de l'ACPE (acpe.cg), avec un lien vers chaque annonce. Les annonces de la communauté sont vérifiées et peuvent être signalées.",
                        w.c_2.D(p1.n_2.a, horizontalPadding, 8f, horizontalPadding, 0.0f, 8), color, fontSize, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composerSlot, 25014, 0, 262120
                    )
                } else {
                    composerSlot.V()
                }
            }
            7 -> {
                // From here on, most branches cast the receiver to w.b2_2. The instance must
                // therefore be invoked with the receiver type that matches its index: 0 to 6, 19,
                // 27, 28 and the fallback expect y.b_2, and 23 expects w0.y6_2.
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    // This call supplies a color in the third position and passes the trailing
                    // integers 390 and 262138, while the plain-label branches such as 8 pass 6 and
                    // 262142. A branch's arguments and its trailing integers must therefore be
                    // copied together.
                    w0.n8_2.b(
                        "Signaler", null, AppColors.ErrorColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 390, 0, 262138
                    )
                } else {
                    composerSlot.V()
                }
            }
            8 -> {
                val rowScope = receiver as w.b2_2

                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    w0.n8_2.b(
                        "Annuler", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 6, 0, 262142
                    )
                } else {
                    composerSlot.V()
                }
            }
            9 -> {
                val rowScope = receiver as w.b2_2

                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    // Branch 15 builds its color from the same literal, so changing it here leaves
                    // the other one unchanged.
                    val borderColor = w1.a0_2.d(4289995544L)

                    w0.n8_2.b(
                        "Déconnecter", null, borderColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 390, 0, 262138
                    )
                } else {
                    composerSlot.V()
                }
            }
            10 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    w0.n8_2.b(
                        "Annuler", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 6, 0, 262142
                    )
                } else {
                    composerSlot.V()
                }
            }
            11 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    // This branch and branches 12 and 13 use the same argument list and differ
                    // only in the label. Branches 12 and 13 are fully identical.
                    w0.n8_2.b(
                        "Avec WhatsApp", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 6, 0, 262142
                    )
                } else {
                    composerSlot.V()
                }
            }
            12 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    w0.n8_2.b(
                        "Avec Google", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 6, 0, 262142
                    )
                } else {
                    composerSlot.V()
                }
            }
            13 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    w0.n8_2.b(
                        "Avec Google", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 6, 0, 262142
                    )
                } else {
                    composerSlot.V()
                }
            }
            14 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    w0.n8_2.b(
                        "Annuler", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 6, 0, 262142
                    )
                } else {
                    composerSlot.V()
                }
            }
            15 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    val borderColor = w1.a0_2.d(4289995544L)

                    w0.n8_2.b(
                        "Clôturer", null, borderColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 390, 0, 262138
                    )
                } else {
                    composerSlot.V()
                }
            }
            16 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    w0.n8_2.b(
                        "Annuler", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 6, 0, 262142
                    )
                } else {
                    composerSlot.V()
                }
            }
            17 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    val typography = AppTypography.typography
                    val fontWeight = e3.k_2.e

                    // This call supplies a color, the weight e3.k_2.e and e3.q_2.a, with trailing
                    // integers 14156166 and 261946. Branch 18 supplies e3.k_2.f and e3.q_2.a
                    // without a color and passes different integers.
                    w0.n8_2.b(
                        "Terminé", null, AppColors.accent, 0L, fontWeight, e3.q_2.a, 0L, null, null, 0L, 0, false,
                        0, 0, null, composerSlot, 14156166, 0, 261946
                    )
                } else {
                    composerSlot.V()
                }
            }
            18 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    val typography = AppTypography.typography

                    w0.n8_2.b(
                        "Réessayer", null, 0L, 0L, e3.k_2.f, e3.q_2.a, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 14155782, 0, 261950
                    )
                } else {
                    composerSlot.V()
                }
            }
            19 -> {
                val itemScope = receiver as y.b_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    w.c_2.g(w.e2_2.f(modifier, 24f), composerSlot)
                } else {
                    composerSlot.V()
                }
            }
            20 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    w0.n8_2.b(
                        "OK", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 6, 0, 262142
                    )
                } else {
                    composerSlot.V()
                }
            }
            21 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    w0.n8_2.b(
                        "Annuler", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 6, 0, 262142
                    )
                } else {
                    composerSlot.V()
                }
            }
            22 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    // The icon, gap and label are emitted in this order inside the row. The icon
                    // goes through w.e2_2.m with 18f and takes 0L with a last argument of 8, where
                    // branch 24 passes a color and 0.
                    w0.g3_2.b(u0.c_2.o(), null, w.e2_2.m(modifier, 18f), 0L, composerSlot, 432, 8)

                    w.c_2.g(w.e2_2.q(modifier, 8f), composerSlot)
                    w0.n8_2.b(
                        "Faire connaître sur WhatsApp", null, 0L, 0L, e3.k_2.f, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composerSlot, 1572870, 0, 262078
                    )
                } else {
                    composerSlot.V()
                }
            }
            23 -> {
                // This is the only branch that takes w0.y6_2 as receiver, and the only one that
                // folds the receiver into the flags before testing them.
                val data = receiver as w0.y6_2
                var dataFlags = flags
                // When bits 1 and 2 of flags are both clear, one of them is set from
                // composerSlot.f(data): 2 when it returns false, 4 when it returns true. If either
                // bit was already set, the flags are kept as given.
                if ((dataFlags and 6) == 0) {
                    dataFlags = dataFlags or (if (!composerSlot.f(data)) 2 else 4)
                }
                // The mask adds bit 1 here. Flags 16 with f false gives 18, and 18 and 19 = 18, so
                // false. With f true it gives 20, and 20 and 19 = 16, so true.
                if (composerSlot.S(dataFlags and 1, (dataFlags and 19) != 18)) {
                    val containerColor = w1.a0_2.d(4278851112L)
                    val contentColor = w1.r_2.c
                    val shape = e0.e_2.b(14f)

                    // (dataFlags and 14) keeps bits 1 to 3 of the computed flags and ORs them into
                    // the fixed 0x36030, so the outcome of the bit setting above reaches
                    // w0.j7_2.c.
                    w0.j7_2.c(
                        data, w.c_2.z(modifier, 16f), shape, containerColor, contentColor, 0L, 0L, 0L,
                        composerSlot, (dataFlags and 14) or 0x36030, 452
                    )
                } else {
                    composerSlot.V()
                }
            }
            24 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    val icon = u0.g_2.e()
                    val dangerColor = AppColors.danger
                    // dangerColor is passed to both this icon and the text below, so the two
                    // always share AppColors.danger.
                    w0.g3_2.b(icon, null, w.e2_2.m(modifier, 14f), dangerColor, composerSlot, 432, 0)

                    w.c_2.g(w.e2_2.q(modifier, 4f), composerSlot)
                    val fontSize = kg.u_2.q(12)
                    val typography = AppTypography.typography
                    w0.n8_2.b(
                        "Signaler ce profil", null, dangerColor, fontSize, null, e3.q_2.a, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composerSlot, 24582, 0, 261994
                    )
                } else {
                    composerSlot.V()
                }
            }
            25 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    // This branch follows the same icon, gap and label order as branch 22, with
                    // the icon from u0.k_2.g and the weight e3.k_2.f held in its own value.
                    w0.g3_2.b(u0.k_2.g(), null, w.e2_2.m(modifier, 18f), 0L, composerSlot, 432, 8)

                    w.c_2.g(w.e2_2.q(modifier, 8f), composerSlot)
                    val fontWeight = e3.k_2.f
                    val typography = AppTypography.typography
                    w0.n8_2.b(
                        "Réessayer", null, 0L, 0L, fontWeight, e3.q_2.a, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerSlot, 1572870, 0, 261950
                    )
                } else {
                    composerSlot.V()
                }
            }
            26 -> {
                val rowScope = receiver as w.b2_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    val accentColor = AppColors.accent
                    val typography = AppTypography.typography

                    w0.n8_2.b(
                        "Retour", null, accentColor, 0L, e3.k_2.e, e3.q_2.a, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composerSlot, 1572870, 0, 261946
                    )
                } else {
                    composerSlot.V()
                }
            }
            27 -> {
                val itemScope = receiver as y.b_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    // Branches 27 and 28 hand their label to ShowSearchHint rather than HintText,
                    // with the same trailing 6.
                    ShowSearchHint("Fiches", composerSlot, 6)
                } else {
                    composerSlot.V()
                }
            }
            28 -> {
                val itemScope = receiver as y.b_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    ShowSearchHint("Métiers les plus présents", composerSlot, 6)
                } else {
                    composerSlot.V()
                }
            }
            else -> {
                // Any index outside 0 to 28 lands here, so an instance built with 29 or -1 renders
                // this closing message.
                val itemScope = receiver as y.b_2
                if (composerSlot.S(flags and 1, (flags and 17) != 16)) {
                    // The value is converted to Long to fill the third position, which other
                    // branches fill with 0L or a color value.
                    val secondaryColor = colorTextSecondary.value.toLong()
                    val fontSize = kg.u_2.q(12)
                    w0.n8_2.b(
                        "Vous avez tout vu ! Revenez demain : de nouveaux pros arrivent chaque jour.",
                        w.c_2.z(w.e2_2.d(modifier, 1.0f), 20f), secondaryColor, fontSize, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composerSlot, 25014, 0, 262120
                    )
                } else {
                    composerSlot.V()
                }
            }
        }
        // Unit is returned on every path, including those that call composerSlot.V, so the caller
        // gets no result to act on.
        return Unit
    }
}
