/*
 * Implements a three-argument function. When composer.S accepts the incoming flag bits, it calls
 * w0.g3_2.b with the vector from a.a_2.t(), then w.c_2.g, then n8_2.b with a label built from
 * count; otherwise it calls composer.V().
 */
package app.ui

import p1.n_2
import w0.n8_2
import z0.*

class AddPhotosButton(val count: Int): Function3<w.b2_2, z0.f0_2, Int, Unit> {
    override fun invoke(p1: w.b2_2, p2: z0.f0_2, p3: Int) {
        val composer = p2
        val imageVector = p3
        if (composer.S( imageVector and 0x1, ( imageVector and 0x11) != 0x10)) {
            val imageVector2 = a.a_2.t()
            val modifier = n_2.a
            w0.g3_2.b(
                imageVector2, null, w.e2_2.m(
                    modifier, 20,
                ), 0L, composer, 0x1B0, 8,
            )
            w.c_2.g(
                w.e2_2.q(modifier, 8),
                composer,
            )
            // A count of 6 gives the bare label; any other count is appended, with plural "s" only
            // above one, so 3 gives "(3 restantes)" and 1 gives "(1 restante)".
            val translator = if (count == 6) "Ajouter des photos" else "Ajouter des photos (" + count + " restante" + (if (count > 1) "s" else "") + ")"
            val style = app.theme.AppTypography.DefaultTextStyle
            val weight = e3.k_2.f
            val sp = kg.u_2.q(14)
            n8_2.b(
                translator, null, 0L, sp, weight, e3.q_2.a, 0L,
                null, null, 0L, 0, false, 0, 0, null, composer, 0xD86000, 0, 261934,
            )
        } else {
            composer.V()
        }
    }
}
