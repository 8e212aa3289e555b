/*
 * Dispatches on kind to one of nine blocks, each of which casts the three untyped arguments to the
 * types that block needs. Kinds 0 to 7 each hand value to n8_2.b with their own color, size,
 * weight, modifier and flag arguments. Kinds 1 to 7 first gate on composer.S and otherwise call
 * V(). Any other kind, which the one-argument constructor selects with 8, runs a sequence of
 * composer calls, adds placeholder text when value is empty, then passes the given lambda to
 * ue.a_2.k.
 */
package app.ui

import p1.a_2
import p1.b_2
import p1.n_2
import p2.g_2
import w0.n8_2
import z0.*

class ScreenSection(val value: String?, val kind: Int): Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Kinds 0 and 6 both pass this value as the last argument to q.o_2.f.
        val scope1 = w1.a0_2.b
        val modifier = n_2.a
        when (kind) {
            0 -> {
                // Kind 0 casts only p1 and p2 and has no flag gate, so it reaches n8_2.b on every
                // call.
                val scope0 = p1 as n.e0_2
                val composer0 = p2 as z0.f0_2
                // A null value becomes an empty string here, whereas the other kinds use value!!
                // inside their gate and throw NullPointerException on null.
                val label = value?.toString() ?: ""
                val color = AppColors.primaryText
                val fontSize = kg.u_2.q(13)
                val style = app.theme.AppTypography.DefaultTextStyle
                val fontWeight = e3.k_2.e
                val modifier2 = w.e2_2.d(modifier, 1.0f)
                val pad = e0.e_2.b(10f)
                // The chain, innermost call first, is: w.e2_2.d with 1.0f, t1.g_2.b with the
                // e0.e_2.b(10f) value, q.o_2.f with AppColors.outline and scope1, then w.c_2.z
                // with 10f.
                val modifier3 = w.c_2.z(
                    q.o_2.f(
                        t1.g_2.b(modifier2, pad),
                        AppColors.outline,
                        scope1,
                    ),
                    10f,
                )
                n8_2.b(
                    label, modifier3, color, fontSize, fontWeight,
                    e3.q_2.a, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer0, 0xD86000, 0, 261928,
                )
            }
            1 -> {
                val scope2 = p1 as y.b_2
                val composer = p2 as z0.f0_2
                val bitmask = p3 as Int
                // Kinds 1 to 7 share this gate: S receives bit 0 of the flags and whether bits
                // 0x11 differ from 0x10, and V() is called when it returns false.
                if (composer.S( bitmask and 0x1, ( bitmask and 0x11) != 0x10)) {
                    val arg1 = value!!
                    val fontSize2 = kg.u_2.q(13)
                    val color2 = AppColors.OnPrimaryColor
                    val modifier4 = w.c_2.D(
                        n_2.a,
                        4, 0.0f, 0.0f, 0.0f, 14,
                    )
                    n8_2.b(
                        arg1, modifier4, color2, fontSize2, null,
                        null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 0x61B0, 0, 262120,
                    )
                } else {
                    composer.V()
                }
            }
            2 -> {
                val scope3 = p1 as w.b2_2
                val composer2 = p2 as z0.f0_2
                val bitmask2 = p3 as Int
                if (composer2.S( bitmask2 and 0x1, ( bitmask2 and 0x11) != 0x10)) {
                    val arg2 = value!!
                    // Kinds 2 and 6 use the same literal color value.
                    val color3 = w1.a0_2.d(4289995544L)
                    n8_2.b(
                        arg2, null, color3, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer2, 384,
                        0, 262138,
                    )
                } else {
                    composer2.V()
                }
            }
            3 -> {
                val scope4 = p1 as w.b2_2
                val composer3 = p2 as z0.f0_2
                val bitmask3 = p3 as Int
                if (composer3.S( bitmask3 and 0x1, ( bitmask3 and 0x11) != 0x10)) {
                    val arg3 = value!!
                    val weight = e3.k_2.f
                    val sp = kg.u_2.q(14)
                    n8_2.b(
                        arg3, null, 0L, sp, weight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer3, 0x186000, 0,
                        262062,
                    )
                } else {
                    composer3.V()
                }
            }
            // Kind 4 repeats kind 3 exactly, with the same arguments and flag values.
            4 -> {
                val scope5 = p1 as w.b2_2
                val composer4 = p2 as z0.f0_2
                val bitmask4 = p3 as Int
                if (composer4.S( bitmask4 and 0x1, ( bitmask4 and 0x11) != 0x10)) {
                    val arg4 = value!!
                    val weight2 = e3.k_2.f
                    val sp2 = kg.u_2.q(14)
                    n8_2.b(
                        arg4, null, 0L, sp2, weight2, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer4, 0x186000, 0,
                        262062,
                    )
                } else {
                    composer4.V()
                }
            }
            5 -> {
                val scope6 = p1 as w.b2_2
                val composer5 = p2 as z0.f0_2
                val bitmask5 = p3 as Int
                if (composer5.S( bitmask5 and 0x1, ( bitmask5 and 0x11) != 0x10)) {
                    val arg5 = value!!
                    val weight3 = e3.k_2.f
                    // The call matches kind 3 except that 0L stands where kind 3 passes sp, and
                    // the first flag value differs.
                    n8_2.b(
                        arg5, null, 0L, 0L, weight3, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer5, 0x180000, 0,
                        262078,
                    )
                } else {
                    composer5.V()
                }
            }
            6 -> {
                val scope7 = p1 as y.b_2
                val composer6 = p2 as z0.f0_2
                val bitmask6 = p3 as Int
                if (composer6.S( bitmask6 and 0x1, ( bitmask6 and 0x11) != 0x10)) {
                    val arg6 = value!!
                    val fontSize3 = kg.u_2.q(13)
                    val style2 = app.theme.AppTypography.DefaultTextStyle
                    val color4 = w1.a0_2.d(4289995544L)
                    val modifier5 = w.e2_2.d(modifier, 1.0f)
                    val pad2 = e0.e_2.b(12f)
                    // The chain has the same shape as kind 0, but uses 12f in place of 10f and a
                    // literal color in place of AppColors.outline.
                    val modifier6 = w.c_2.z(
                        q.o_2.f(
                            t1.g_2.b(modifier5, pad2),
                            w1.a0_2.d(4294831338L),
                            scope1,
                        ),
                        12f,
                    )
                    n8_2.b(
                        arg6, modifier6, color4, fontSize3, null,
                        e3.q_2.a, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer6, 0xC06180, 0, 261992,
                    )
                } else {
                    composer6.V()
                }
            }
            7 -> {
                val scope8 = p1 as w.x_2
                val composer7 = p2 as z0.f0_2
                val bitmask7 = p3 as Int
                if (composer7.S( bitmask7 and 0x1, ( bitmask7 and 0x11) != 0x10)) {
                    val arg7 = value!!
                    val color5 = AppColors.secondaryText
                    val fontSize4 = kg.u_2.q(14)
                    val style3 = app.theme.AppTypography.DefaultTextStyle
                    // sp3 fills the tenth argument slot, which the other kinds leave as 0L, and
                    // the second flag value becomes 48.
                    val sp3 = kg.u_2.q(22)
                    n8_2.b(
                        arg7, null, color5, fontSize4, null,
                        e3.q_2.a, 0L, null, null, sp3, 0,
                        false, 0, 0, null, composer7, 0x6000, 48, 259946,
                    )
                } else {
                    composer7.V()
                }
            }
            else -> {
                val shape = AppColors.SmallSpacing
                val lambda = p1 as Function2<Any?, Any?, Any?>
                val composer8 = p2 as z0.f0_2
                var changed = p3 as Int
                // When bits 0x6 are clear, bit 0x4 is set if composer8.h(lambda) returns true and
                // 0x2 otherwise. For example, changed 0 with h true becomes 0x4.
                if ((changed and 0x6) == 0) {
                    changed = changed or if (composer8.h(lambda)) 0x4 else 0x2
                }
                // This gate masks with 0x13 and compares to 0x12, so the bits set just above take
                // part in the check; changed 0x12 passes false for both arguments.
                if (composer8.S((changed and 0x1), (changed and 0x13) != 0x12)) {
                    // Boîte autour du champ, avec le texte indicatif tant que la saisie est vide.
                    val align = b_2.a
                    val scopeBox = w.o_2.d(align, false)
                    // density is the Int hash code of composer8.T.
                    val density = composer8.T.hashCode()
                    val currentCompositionLocalMap = composer8.l()
                    val modifierComposed = a_2.c(
                        modifier, composer8,
                    )
                    val factory = g_2.b
                    composer8.f0()
                    // S is read here as a property to choose between k(factory) and p0(), which is
                    // separate from the two-argument S call in the gate.
                    if (composer8.S) {
                        composer8.k(factory)
                    } else {
                        composer8.p0()
                    }
                    // Each H call pairs one value with its g_2 member: scopeBox with f, the local
                    // map with e and density with g. D gets g_2.h, and the composed modifier goes
                    // with d.
                    z0.p_2.H(scopeBox, g_2.f, composer8)
                    z0.p_2.H(currentCompositionLocalMap, g_2.e, composer8)
                    z0.p_2.H(density, g_2.g, composer8)
                    z0.p_2.D(composer8, g_2.h)
                    z0.p_2.H(modifierComposed, g_2.d, composer8)
                    // Both paths make exactly one b0 call, with different keys, before p(false);
                    // only the empty-value path adds the placeholder text.
                    if (value!!.isEmpty()) {
                        composer8.b0(0x3EEA6992)
                        n8_2.b(
                            "Un métier, un nom, un quartier…", null,
                            AppColors.SecondaryColor,
                            kg.u_2.q(15),
                            null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer8, 0x6186, 0, 262122,
                        )
                    } else {
                        composer8.b0(0x9D987A39.toInt())
                    }
                    composer8.p(false)
                    // Only bits 0xE of changed are forwarded with the lambda, and composer8 is
                    // passed in two argument positions.
                    ue.a_2.k(changed and 0xE, lambda, composer8, composer8, true)
                } else {
                    composer8.V()
                }
            }
        }
        return
    }

    // Fixes kind at 8, so invoke takes the else branch that adds the placeholder and calls the
    // lambda.
    constructor(value: String?) : this(value, 8) {
        val value = AppColors.SmallSpacing
    }

}
