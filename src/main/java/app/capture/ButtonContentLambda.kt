/*
 * Runs one of several fixed bodies, chosen by switchId, each time the three-argument function is
 * invoked. Ids 0 and 1 run a caller-supplied lambda. Id 2 draws nothing. Ids 3 to 28 pass a fixed
 * label to n8_2.b, except id 20, which calls d5_2.a. Any other id draws "Refuser". Every branch
 * casts p2 to f0_2, uses it as the receiver or the last composer-style argument, and reads p3 as
 * an Int flag word. Each branch first calls S on p2 with two values derived from those flags: when
 * S returns true the body runs, otherwise V is called on p2 instead. Only ids 0 and 1 read p1.
 */
package app.capture

import app.util.DimenUtils
import app.theme.AppTypography
import app.theme.ThemeColors
import app.ui.AppColors
import app.ui2.ACCENT_COLOR
import e3.k_2
import e3.q_2
import w0.d5_2
import w0.n8_2
import w1.a0_2
import z0.f0_2
import z0.*

/** Composable bodies for buttons and list items, chosen by [switchId]. */
class ButtonContentLambda(@JvmField val switchId: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    // The suppression covers the casts of p1 to a function type. At runtime such a cast checks
    // only that p1 is a two-argument function, not its parameter types, so a lambda with other
    // parameter types passes the cast and fails only when it is invoked.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // switchId is fixed at construction, so an instance always takes the same branch. Ids
        // outside 0 to 28, including negative ones, fall through to the last branch.
        when (switchId) {
            0 -> {
                // p1 must be a two-argument function, p2 an f0_2 and p3 a non-null Int; the casts
                // throw otherwise.
                val content = p1 as (f0_2, Int) -> Unit
                (p2 as f0_2).apply {
                    var flags = p3 as Int
                    // Record whether the content lambda changed when the caller did not say
                    if ((flags and 6) == 0) {
                        // h decides which of the two values is added: 4 when it returns true for
                        // content, 2 otherwise. For example, incoming flags 0 with h true become
                        // 4, while incoming flags 0x12 already have bit 0x02 set and are left as
                        // they are.
                        flags = flags or (if (h(content)) 4 else 2)
                    }
                    // The second argument is false only when bits 0x10 and 0x02 are set and bit
                    // 0x01 is clear. Flags 0x12 and 0x16 both give S(0, false), 0x13 gives S(1,
                    // true) and 0x14 gives S(0, true).
                    if (S(flags and 1, !((flags and 0x13) == 0x12))) {
                        // Only bits 0x02, 0x04 and 0x08 are passed on, so flags 0x16 reach content
                        // as 6, with bits 0x01 and 0x10 dropped.
                        content.invoke(this, flags and 0xE)
                    } else {
                        V()
                    }
                }
            }
            // The body is identical to case 0, so any change to the flag handling must be made in
            // both branches to keep them matching.
            1 -> {
                val content = p1 as (f0_2, Int) -> Unit
                (p2 as f0_2).apply {
                    var flags = p3 as Int
                    if ((flags and 6) == 0) {
                        flags = flags or (if (h(content)) 4 else 2)
                    }
                    if (S(flags and 1, !((flags and 0x13) == 0x12))) {
                        content.invoke(this, flags and 0xE)
                    } else {
                        V()
                    }
                }
            }
            2 -> {
                // These bare casts smart-cast p2 and p3 for the rest of the branch and throw if p2
                // is not an f0_2 or p3 is null. Every later branch repeats the same pair.
                p2 as f0_2
                p3 as Int
                // Nothing to draw; only skip the group when allowed
                if (!p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    p2.V()
                }
            }
            // Case 11 passes the same arguments apart from the label, so a style change here has
            // to be repeated there to keep the two matching.
            3 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    val typography = AppTypography.typography
                    // The label goes in the first slot, and k_2.f and q_2.a fill the fifth and
                    // sixth slots. The integers after p2 differ from those of the plain calls;
                    // when copying a branch, copy its integers together with its argument list.
                    n8_2.b(
                        "Envoyer",
                        null,
                        0L,
                        0L,
                        k_2.f,
                        q_2.a,
                        0L, null, null, 0L, 0,
                        false,
                        0,
                        0,
                        null,
                        p2,
                        14155782,
                        0, 261950
                    )
                } else {
                    p2.V()
                }
            }
            // This differs from case 3 only in passing null instead of k_2.f in the fifth slot and
            // in its trailing integers.
            4 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    val typography = AppTypography.typography
                    n8_2.b(
                        "Annuler",
                        null,
                        0L,
                        0L, null,
                        q_2.a,
                        0L, null, null, 0L, 0,
                        false,
                        0,
                        0,
                        null,
                        p2,
                        12582918,
                        0, 262014
                    )
                } else {
                    p2.V()
                }
            }
            // Cases 5, 6 and 7 differ only in their label. Each passes ThemeColors.mutedColor in
            // the third slot and DimenUtils.sp(13) in the fourth, with the integers 12607494, 0
            // and 261994.
            5 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    val color = ThemeColors.mutedColor
                    // The size is recomputed on every pass that draws, rather than stored in a
                    // field.
                    val size = DimenUtils.sp(13)
                    val typography = AppTypography.typography
                    n8_2.b(
                        "← Retour",
                        null,
                        color,
                        size,
                        null,
                        q_2.a,
                        0L, null, null, 0L, 0,
                        false,
                        0,
                        0,
                        null,
                        p2,
                        12607494,
                        0, 261994
                    )
                } else {
                    p2.V()
                }
            }
            // The arguments are the same as case 5's apart from the label.
            6 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    val color = ThemeColors.mutedColor
                    val size = DimenUtils.sp(13)
                    val typography = AppTypography.typography
                    n8_2.b(
                        "Plus tard",
                        null,
                        color,
                        size,
                        null,
                        q_2.a,
                        0L, null, null, 0L, 0,
                        false,
                        0,
                        0,
                        null,
                        p2,
                        12607494,
                        0, 261994
                    )
                } else {
                    p2.V()
                }
            }
            // The arguments are the same as those of cases 5 and 6 apart from the label.
            7 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    val color = ThemeColors.mutedColor
                    val size = DimenUtils.sp(13)
                    val typography = AppTypography.typography
                    n8_2.b(
                        "Ne plus afficher",
                        null,
                        color,
                        size,
                        null,
                        q_2.a,
                        0L, null, null, 0L, 0,
                        false,
                        0,
                        0,
                        null,
                        p2,
                        12607494,
                        0, 261994
                    )
                } else {
                    p2.V()
                }
            }
            // This is the only n8_2.b call that passes AppColors.OutlineColor in the third slot.
            // It pairs that with k_2.f in the fifth slot and leaves the sixth slot null.
            8 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    val weight = k_2.f
                    n8_2.b(
                        "Contester cette décision",
                        null,
                        AppColors.OutlineColor,
                        0L,
                        weight,
                        null,
                        0L, null, null, 0L, 0,
                        false,
                        0,
                        0,
                        null,
                        p2,
                        1573254,
                        0, 262074
                    )
                } else {
                    p2.V()
                }
            }
            // This is the plain call shape that most branches share: every optional slot is null,
            // 0, 0L or false, and the integers 6, 0 and 262142 follow p2. Cases 9, 10, 14, 15, 17,
            // 18, 19, 21, 22, 24, 25, 26 and 28 use it, changing only the label.
            9 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b("Envoyer", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
                } else {
                    p2.V()
                }
            }
            // Cases 10, 15, 17 and 25 are identical, each drawing "Annuler" with the plain call
            // shape.
            10 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b("Annuler", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
                } else {
                    p2.V()
                }
            }
            // The arguments are the same as case 3's apart from the label.
            11 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    val typography = AppTypography.typography
                    n8_2.b(
                        "C’est mon entreprise : la gérer",
                        null,
                        0L,
                        0L,
                        k_2.f,
                        q_2.a,
                        0L, null, null, 0L, 0,
                        false,
                        0,
                        0,
                        null,
                        p2,
                        14155782,
                        0, 261950
                    )
                } else {
                    p2.V()
                }
            }
            // Unlike cases 5 to 7, the third slot stays 0L and only the size is set, and the last
            // integer is 261998 rather than 261994.
            12 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    val typography = AppTypography.typography
                    n8_2.b(
                        "Signaler une erreur",
                        null,
                        0L,
                        DimenUtils.sp(13),
                        null,
                        q_2.a,
                        0L, null, null, 0L, 0,
                        false,
                        0,
                        0,
                        null,
                        p2,
                        12607494,
                        0, 261998
                    )
                } else {
                    p2.V()
                }
            }
            // The third slot takes a value built by a0_2.d from the constant 0xFFB42318, which
            // case 16 also uses. It comes with the size from DimenUtils.sp(13) and the integer
            // 12607878 rather than 12607494.
            13 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    val typography = AppTypography.typography
                    val size = DimenUtils.sp(13)
                    n8_2.b(
                        "Retirer cette fiche",
                        null,
                        a0_2.d(0xFFB42318L),
                        size,
                        null,
                        q_2.a,
                        0L, null, null, 0L, 0,
                        false,
                        0,
                        0,
                        null,
                        p2,
                        12607878,
                        0, 261994
                    )
                } else {
                    p2.V()
                }
            }
            // This is identical to case 9.
            14 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b("Envoyer", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
                } else {
                    p2.V()
                }
            }
            // This is identical to case 10.
            15 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b("Annuler", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
                } else {
                    p2.V()
                }
            }
            // Cases 16, 23, 27 and the last branch share one shape: a value in the third slot,
            // null in the fifth and sixth, and the integers 390, 0 and 262138. They differ only in
            // the label and in that third-slot value.
            16 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b(
                        "Supprimer",
                        null,
                        a0_2.d(0xFFB42318L),
                        0L,
                        null, null, 0L, null, null, 0L, 0,
                        false,
                        0,
                        0,
                        null,
                        p2,
                        390,
                        0, 262138
                    )
                } else {
                    p2.V()
                }
            }
            // This is identical to case 10.
            17 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b("Annuler", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
                } else {
                    p2.V()
                }
            }
            18 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b("Ajouter", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
                } else {
                    p2.V()
                }
            }
            19 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b("OK", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
                } else {
                    p2.V()
                }
            }
            // This is the only branch that calls d5_2.a rather than n8_2.b. It passes
            // AppColors.OutlineColor as the second argument and 48 and 61 after p2.
            20 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    d5_2.a(
                        null,
                        AppColors.OutlineColor,
                        0f,
                        0L,
                        0,
                        0f, p2, 48, 61
                    )
                } else {
                    p2.V()
                }
            }
            // This is identical to case 24.
            21 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b("Importer", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
                } else {
                    p2.V()
                }
            }
            22 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b("Corriger", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
                } else {
                    p2.V()
                }
            }
            // This has the shape of case 16, with ACCENT_COLOR in the third slot, a value that
            // case 27 also uses.
            23 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b(
                        "Écarter",
                        null,
                        ACCENT_COLOR,
                        0L,
                        null, null, 0L, null, null, 0L, 0,
                        false,
                        0,
                        0,
                        null,
                        p2,
                        390,
                        0, 262138
                    )
                } else {
                    p2.V()
                }
            }
            24 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b("Importer", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
                } else {
                    p2.V()
                }
            }
            // This is identical to case 10.
            25 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b("Annuler", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
                } else {
                    p2.V()
                }
            }
            26 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b("Voir la fiche", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
                } else {
                    p2.V()
                }
            }
            // This has the same shape and ACCENT_COLOR value as case 23, with a different label.
            27 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b(
                        "Retirer + ne plus importer",
                        null,
                        ACCENT_COLOR,
                        0L,
                        null, null, 0L, null, null, 0L, 0,
                        false,
                        0,
                        0,
                        null,
                        p2,
                        390,
                        0, 262138
                    )
                } else {
                    p2.V()
                }
            }
            28 -> {
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b("Traitée", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 6, 0, 262142)
                } else {
                    p2.V()
                }
            }
            else -> {
                // This branch is reached for any switchId other than 0 to 28. It passes
                // AppColors.SecondaryColor in the third slot.
                p2 as f0_2
                p3 as Int
                if (p2.S(p3 and 1, !((p3 and 0x11) == 0x10))) {
                    n8_2.b(
                        "Refuser",
                        null,
                        AppColors.SecondaryColor,
                        0L,
                        null, null, 0L, null, null, 0L, 0,
                        false,
                        0,
                        0,
                        null,
                        p2,
                        390,
                        0, 262138
                    )
                } else {
                    p2.V()
                }
            }
        }
    }
}
